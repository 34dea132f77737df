// Stand-in for ML Kit's RemoteModelManager (com.google.mlkit is not served): the downloaded
// translation models are the languages of the apertium pairs installed on this machine.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import java.util.LinkedHashSet;
import java.util.Set;
import stubs.Cli;
import stubs.apertium.Apertium;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        return Cli.task(() -> {
            Set<T> models = new LinkedHashSet<>();
            // Any other model type always gives an empty set here.
            if (type == TranslateRemoteModel.class) {
                for (String language : Apertium.languages()) {
                    models.add(type.cast(new TranslateRemoteModel.Builder(language).build()));
                }
            }
            return models;
        });
    }
}
