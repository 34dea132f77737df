/*
 * Room database with a table for files and a table for history, opened through one lazily built
 * shared instance. Callers get it from getInstance and then ask it for one of its two DAOs.
 */
package vn.kr.imagetotext.helper.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [FileEntity::class, HistoryFileEntity::class],
    version = 2,
    exportSchema = true
)
abstract class ImageToTextDatabase : RoomDatabase() {
    abstract fun fileDao(): FileDao
    abstract fun historyDao(): HistoryFileDao

    companion object {
        @Volatile
        private var INSTANCE: ImageToTextDatabase? = null

        private const val DATABASE_NAME = "image_to_text_korea.db"

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads from each building one.
         */
        fun getInstance(context: Context): ImageToTextDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Uses the application context so the shared instance holds no activity. When the schema
         * version changes and there is no migration, Room drops and recreates the tables, and the
         * stored rows are lost.
         */
        private fun buildDatabase(context: Context): ImageToTextDatabase = Room.databaseBuilder(
            context.applicationContext,
            ImageToTextDatabase::class.java,
            DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }
}
