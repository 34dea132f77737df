/*
 * Lets the user rename the file at the path passed to getInstance, keeping its folder and
 * extension. The Rename button trims the typed name and shows a toast instead of renaming when the
 * name is blank or matches the current base name. onRenameFile then builds the target path,
 * refuses a target that already exists, renames the file on disk, rescans both the old and new
 * paths, and reports the new path through onRenameSuccess. A failed rename shows a toast and
 * closes the dialog without calling back.
 */
package vn.kr.imagetotext.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File

import vn.kr.rington.common.databinding.DialogRenameBinding
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.utils.ToastUtil

class RenameDialog : DialogFragment() {
    private lateinit var binding: DialogRenameBinding
    private val compositeDisposable = CompositeDisposable()
    /**
     * Receives the full new path, not just the name. It is called only after a successful rename,
     * once the dialog has been dismissed.
     */
    var onRenameSuccess: ((String) -> Unit)? = null
    /**
     * Falls back to an empty string when no argument was given, so File(path) then points at an
     * empty path.
     */
    private val path by lazy { arguments?.getString(ITEM_SELECTED) ?: "" }

    companion object {
        val TAG: String = RenameDialog::class.java.name
        const val ITEM_SELECTED = "ITEM_SELECTED"
        fun getInstance(path: String): RenameDialog {
            val dialog = RenameDialog()
            val bundle = Bundle()
            bundle.putString(ITEM_SELECTED, path)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), vn.kr.imagetotext.R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        activity?.run {
            binding =
                DialogRenameBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
            initData()
            setupListener()
            return binding.root
        }
        return null
    }

    private fun initData() {

    }

    private fun setupListener() {
        binding.btnRename.click {
            val oldFile = File(path)
            val newName = binding.edtFileName.text.toString().trim()
            if (newName.isEmpty()) {
                ToastUtil.showToast(context, "New name cannot be blank")
                return@click
            }
            // The check uses the name without its extension because onRenameFile adds the
            // extension back. For example, typing "doc" for "doc.txt" is rejected.
            if (newName == oldFile.nameWithoutExtension) {
                ToastUtil.showToast(context, "New name cannot same old name")
                return@click
            }
            onRenameFile(newName)
        }
    }

    private fun onRenameFile(newName: String) {
        val oldFile = File(path)
        // For the path "/a/b/doc.txt" and the name "report", this gives "/a/b/report.txt".
        val newPath = String.format("%s/%s", oldFile.parent, "$newName.${oldFile.extension}")
        val newFile = File(newPath)
        if (newFile.exists()) {
            ToastUtil.showToast(context, "Filename already exists")
            return
        }
        if (oldFile.renameTo(newFile)) {
            // Both paths go to rescanPath: the old file no longer exists and the new one now does.
            context?.rescanPath(newPath)
            context?.rescanPath(oldFile.absolutePath)
            dialog?.dismiss()
            onRenameSuccess?.invoke(newPath)
        } else {
            ToastUtil.showToast(context, "Rename fail!")
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
