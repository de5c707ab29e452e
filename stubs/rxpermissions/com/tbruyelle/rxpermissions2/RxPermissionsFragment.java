/*
 * Stand-in helper of RxPermissions (com.tbruyelle.rxpermissions2), written for this project: the headless
 * Fragment that asks the system for permissions and hands each answer to the waiting subscriber.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    /**
     * Answers go to waiting requests first in, first out, as one Boolean; the library keys a
     * subject per permission and emits Permission objects.
     */
    private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        return subject.doOnSubscribe(d -> {
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PublishSubject<Boolean> subject = pending.remove(0);
        subject.onNext(granted);
        subject.onComplete();
    }
}
