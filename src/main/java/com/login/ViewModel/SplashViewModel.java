/*
 * Checks each listed permission against the app's granted state and publishes the ones still
 * missing. The splash screen calls checkPermission and observes the result.
 */
package com.login.ViewModel;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the splash screen which of the app's permissions are not granted yet.
 */
public class SplashViewModel extends AndroidViewModel {

    /**
     * Only the camera permission is checked.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    private final MutableLiveData<SplashDataModel> splashDataModel = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SplashDataModel> getSplashDataModel() {
        return splashDataModel;
    }

    public void checkPermission() {
        SplashDataModel model = new SplashDataModel();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                model.permissionList.add(permission);
            }
        }
        // An empty list means every listed permission is already granted; a new model is published
        // on each call.
        splashDataModel.setValue(model);
    }

    public static class SplashDataModel {
        public List<String> permissionList = new ArrayList<>();
    }
}
