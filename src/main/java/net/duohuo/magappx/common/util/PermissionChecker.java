/*
 * Wraps Android runtime permission checks for camera, phone state, audio, storage, media and
 * location behind boolean methods that return true when the caller may go on and false after
 * starting an asynchronous prompt. Most checks collect the missing permissions, show an
 * explanatory dialog through the injected IDialog, and call requestPermissions only from that
 * dialog's click callback. The grant result then arrives in the host Activity or Fragment, which
 * can pass it to onRequestPermissionsResult with an IPermissionCallback. Boolean flags kept in
 * CacheUtils record whether a first-time explanation was already shown, and reset re-arms them
 * once 48 hours have passed. Below API 23 every check returns true without prompting.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

/**
 * Each instance is bound to one Activity given at construction, and its methods read that Activity
 * at call time and again inside dialog callbacks, so it must stay valid until the dialogs are
 * dismissed.
 */
public class PermissionChecker {

    /**
     * Host for addPermission, for every is...OK method and for both location checks; the methods
     * taking an Activity argument still show their settings dialog on, open settings from and
     * finish this one.
     */
    private Activity mActivity;

    /**
     * Keys of boolean flags stored through CacheUtils; every read passes true as the default, so a
     * flag never written means the first-time explanation dialog is still due, and writing false
     * switches later calls to the settings path.
     */
    public static final String firstRequestCamera = "firstRequestCamera";
    public static final String firstRequestCapture = "firstRequestCapture"; //这是拍摄
    public static final String firstRequestStorage = "firstRequestStorage";
    public static final String firstRequestAudio = "firstRequestAudio";
    public static final String firstRequestImage = "firstRequestImage";
    public static final String firstRequestLocation = "firstRequestLocation";
    public static final String firstRequestLocationFragment = "firstRequestLocationFragment";
    public static final String firstRequestReadPhoneState = "firstRequestReadPhoneState";

    /**
     * Request code used by isCameraPermissionOK and the is...OK methods;
     * onRequestPermissionsResult reacts to no other code, so results of requests made with 100,
     * 4001 or a caller's location code must be handled by the host itself.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * The activity is stored without a null check; only hasLocationPermission(int, Fragment) tests
     * mActivity for null before use.
     */
    public PermissionChecker(Activity activity) {
        mActivity = activity;
    }


    /**
     * Sets the first-request flags back to true, all except firstRequestImage, so first-time
     * explanation dialogs appear again, but only if the stored requestPermissionTime is old
     * enough.
     */
    public static void reset() {
        //允许申请运行时权限的时间距离(48小时）
        if (System.currentTimeMillis() - Ioc.get(AppPreference.class).requestPermissionTime > 48 * 60 * 60 * 1000) {
            LogUtil.d("zexu", "permission reset");
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestCamera, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestCapture, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestStorage, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestAudio, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestLocation, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestLocationFragment, true);
            CacheUtils.putBoolean(Ioc.getApplicationContext(), firstRequestReadPhoneState, true);
            // The timestamp is written after the flags and committed, so the next 48-hour window
            // starts at this reset, not at the last permission request.
            Ioc.get(AppPreference.class).requestPermissionTime = System.currentTimeMillis();
            Ioc.get(AppPreference.class).commit();
        }
    }

    /**
     * Treats a request as successful only if every entry is PERMISSION_GRANTED; for two
     * permissions with one denied, the loop returns false at the denied entry.
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array, as delivered when the system cancels the request, counts as
        // denied rather than granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 相机权限
     *
     * @return 是否已打开相机权限
     */
    public boolean isCameraPermissionOK() {
        // Unlike the other checks, this one shows no explanation and asks for CAMERA at once
        // through mActivity with code 124.
        boolean isPermissionOk = true;
        List<String> denyPermissionList = new ArrayList<>();
        List<String> permissions = new ArrayList<>();

        // addPermission both tests CAMERA and, when it is missing, appends it to permissions;
        // denyPermissionList only carries labels, and its size alone decides the outcome.
        if (!addPermission(permissions, Manifest.permission.CAMERA)) {
            denyPermissionList.add("CAMERA");
        }

        if (denyPermissionList.size() > 0) {
            isPermissionOk = false;
            mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }
        return isPermissionOk;
    }

    /**
     * On first use explains and offers a request; on later uses, if CAMERA is still missing, sends
     * the user to the app settings page and finishes mActivity.
     */
    public boolean hasCameraPermission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            // The check runs before the dialog, so the callback later requests exactly what was
            // missing at call time.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // First-time path: the dialog appears even when CAMERA is already granted, in which
            // case the positive button only clears the flag.
            if (CacheUtils.getBoolean(activity, PermissionChecker.firstRequestCamera, true)) {
                Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.camera_permission_tip), "拒绝申请", "同意申请", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        // Only the positive button requests (code 100) and clears the flag; the
                        // negative button leaves the flag true, so the next call explains again
                        // instead of sending the user to settings.
                        if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                            if (permissions.size() > 0) {
                                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 100);

                            }
                            CacheUtils.putBoolean(activity, firstRequestCamera, false);
                        }
                    }
                });
                // Returns false only when CAMERA is missing; with CAMERA granted the method
                // returns true while the first-time dialog is still on screen.
                if (permissions.size() != 0) {
                    return false;
                }

            } else {
                // Later calls stay silent and return true when CAMERA is granted; only a missing
                // permission leads to the settings dialog.
                if (permissions.size() != 0) {

                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请", "在设置-应用-" + mActivity.getString(R.string.app_name) + "-权限中开启获取拍照的权限,以正常使用此功能", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this
                                // app's package opens this app's own settings page; the try/catch
                                // keeps a device without that screen from crashing.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        mActivity.getPackageName(), null));
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // Runs for any button, so mActivity closes whether or not the user
                            // chose to open settings.
                            mActivity.finish();
                        }
                    });

                    return false;
                }
            }
            //for 6.0的接口回调结果，交于父页面完成

        }
        return true;
    }



    /**
     * Same flow as hasCameraPermission but keyed on firstRequestCapture, so the explanation for
     * capture is tracked separately from the general camera one.
     */
    public boolean hasCameraPermissionforCapture(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (CacheUtils.getBoolean(activity, PermissionChecker.firstRequestCapture, true)) {
                // The callback ignores btnValue, so any click requests the missing CAMERA
                // permission with code 100 and clears the flag; the user cannot dismiss it without
                // the flag being cleared.
                Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.camera_permission_tip), "", "我知道了", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        if (permissions.size() > 0) {
                            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 100);

                        }
                        CacheUtils.putBoolean(activity, firstRequestCapture, false);
                    }
                });
                if (permissions.size() != 0) {
                    return false;
                }

            } else {
                if (permissions.size() != 0) {

                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请", "在设置-应用-" + mActivity.getString(R.string.app_name) + "-权限中开启获取拍照的权限,以正常使用此功能", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        mActivity.getPackageName(), null));
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // As in hasCameraPermission, every button of the settings dialog ends
                            // with mActivity finishing.
                            mActivity.finish();
                        }
                    });


                    return false;
                }
            }
            //for 6.0的接口回调结果，交于父页面完成

        }
        return true;
    }

    /**
     * Unlike the camera checks, no dialog appears when READ_PHONE_STATE is already granted;
     * dialogs and the false result happen only when it is missing.
     */
    public boolean hasReadPhonePermission(final Activity activity) {

        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
             }
            if (permissions.size() != 0) {
                if (CacheUtils.getBoolean(activity, PermissionChecker.firstRequestReadPhoneState, true)) {
                    Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.readphonestate_permission_tip), "", "我知道了", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            // Any click requests with code 4001 and clears the flag;
                            // onRequestPermissionsResult here does not handle 4001, so the host
                            // must read that result directly.
                            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 4001);
                            CacheUtils.putBoolean(activity, firstRequestReadPhoneState, false);
                        }
                    });
                } else {

                    // Later calls show the settings dialog on mActivity, open settings on the
                    // positive button, and finish mActivity for any button.
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请", "在设置-应用-" + mActivity.getString(R.string.app_name) + "-权限中开启获取电话权限,以正常使用此功能", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        mActivity.getPackageName(), null));
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            mActivity.finish();
                        }
                    });
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Same shape as hasReadPhonePermission but for RECORD_AUDIO with code 100, and with different
     * button handling in both dialogs.
     */
    public boolean hasAudioPermission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                if (CacheUtils.getBoolean(activity, PermissionChecker.firstRequestAudio, true)) {
                    Ioc.get(IDialog.class).showDialog(activity, "提示", activity.getResources().getString(R.string.audio_permission_tip), "拒绝申请", "同意申请", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            // Both the request and the clearing of firstRequestAudio happen only
                            // on the positive button, so declining keeps the first-time dialog for
                            // next time.
                            if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 100);
                                CacheUtils.putBoolean(activity, firstRequestAudio, false);
                            }
                        }
                    });
                } else {

                    // This settings dialog opens settings on the positive button but never
                    // finishes mActivity, so the caller stays on screen after a refusal.
                    Ioc.get(IDialog.class).showDialog(mActivity, "权限申请", "在设置-应用-" + mActivity.getString(R.string.app_name) + "-权限中开启获取录音的权限,以正常使用录音功能", new DialogCallBack() {
                        @Override
                        public void onClick(int btnValue) {
                            if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        mActivity.getPackageName(), null));
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                }

                return false;
            }
        }
        return true;
    }

    /**
     * 存储权限，Android 13 及以上无需申请
     *
     * @return 是否已有存储权限
     */
    public boolean isStoragePermissionOK() {
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denyPermissionList = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            // API 33 and above return true before any check, so WRITE_EXTERNAL_STORAGE is neither
            // tested nor requested there.
            if (Build.VERSION.SDK_INT >= 33) {
                return isPermissionOk;
            }

            if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                denyPermissionList.add("存储权限");
            }

            if (denyPermissionList.size() > 0) {
                isPermissionOk = false;

                // The lambda ignores its button id, so any click issues the request with code 124
                // on mActivity.
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.storage_permission_tip), "", "我知道了", btnId -> mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS));
            }
        }
        return isPermissionOk;
    }

    /**
     * 相册的读写权限
     */
    public boolean isPhotoAlbumPermissionOK() {
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denyPermissionList = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            if (Build.VERSION.SDK_INT >= 33) {
                // Both checks run unconditionally, so if only video is missing, permissions holds
                // just READ_MEDIA_VIDEO and only that is requested.
                if (!addPermission(permissions, Manifest.permission.READ_MEDIA_IMAGES)) {
                    denyPermissionList.add("图片权限");
                }

                if (!addPermission(permissions, Manifest.permission.READ_MEDIA_VIDEO)) {
                    denyPermissionList.add("视频权限");
                }
            } else {

                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    denyPermissionList.add("存储权限");
                }
            }


            if (denyPermissionList.size() > 0) {
                isPermissionOk = false;

                // The explanation text is chosen by the same API-33 test that chose the
                // permissions, so the text matches what is requested.
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(Build.VERSION.SDK_INT >= 33 ? R.string.storage_permission_tip_above33 : R.string.storage_permission_tip), "拒绝申请", "同意申请", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                            mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                        } else {
                            // Declining finishes mActivity, so a caller that gets false may be
                            // closed before any permission result arrives.
                            mActivity.finish();
                        }
                    }
                });
            }
        }
        return isPermissionOk;
    }


    /**
     * Same split as isPhotoAlbumPermissionOK, but asks for READ_MEDIA_AUDIO on API 33 and above,
     * shows a single-action dialog and never finishes the activity.
     */
    public boolean isAudioMediaPermissionOK() {
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denyPermissionList = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            if (Build.VERSION.SDK_INT >= 33) {
                if (!addPermission(permissions, Manifest.permission.READ_MEDIA_AUDIO)) {
                    denyPermissionList.add("音频权限");
                }
            } else {
                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    denyPermissionList.add("存储权限");
                }
            }

            if (denyPermissionList.size() > 0) {
                isPermissionOk = false;

                // The message is built inline, inserting an audio or storage label by the same
                // API-33 test; any click requests with code 124.
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", "为了确保功能正常使用，需要申请手机"+(Build.VERSION.SDK_INT >= 33 ? "音频" : "存储")+"权限", "", "我知道了", btnId -> mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS));
            }
        }
        return isPermissionOk;
    }

    /**
     * 通过 Fragment 申请图片读取权限
     */
    public boolean isImagePermissionOK(Fragment fragment) {
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denyPermissionList = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            // On API 33 and above only READ_MEDIA_IMAGES is checked, with no video permission,
            // unlike isPhotoAlbumPermissionOK.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!addPermission(permissions, Manifest.permission.READ_MEDIA_IMAGES)) {
                    denyPermissionList.add("图片视频权限");
                }
            } else {

                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    denyPermissionList.add("存储权限");
                }
            }

            if (denyPermissionList.size() > 0) {
                isPermissionOk = false;

                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(Build.VERSION.SDK_INT >= 33 ? R.string.storage_permission_tip_above33 : R.string.storage_permission_tip), "", "我知道了", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    }
                });
            }
        }
        return isPermissionOk;
    }


    /**
     * Asks for fine and coarse location together; whichever of them is missing goes into one
     * request with the caller's requestCode.
     */
    public boolean hasLocationPermission(final int requestCode, final Fragment fragment) {
        // With mActivity null the whole check is skipped and the method returns true, as it does
        // below API 23.
        if (Build.VERSION.SDK_INT >= 23 && mActivity != null) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissions.size() != 0) {
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.location_permission_tip), "拒绝申请", "同意申请", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                            // The fragment state is checked at click time, not call time: a
                            // fragment that was detached while the dialog was open cannot receive
                            // results, so the request falls back to mActivity.
                            if (fragment == null || !fragment.isAdded()) {
                                mActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
                            } else {
                                fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
                            }
                        }
                    }
                });
                // False means only that a dialog was shown; declining requests nothing and the
                // caller gets no result callback.
                return false;
            }
        }
        return true;
    }

    /**
     * Activity-only variant: the result always goes to mActivity's onRequestPermissionsResult
     * under the caller's requestCode.
     */
    public boolean hasLocationPermission(final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissions.size() != 0) {
                Ioc.get(IDialog.class).showDialog(mActivity, "提示", mActivity.getResources().getString(R.string.location_permission_tip), "拒绝申请", "同意申请", new DialogCallBack() {
                    @Override
                    public void onClick(int btnValue) {
                        if (btnValue == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(mActivity, permissions.toArray(new String[permissions.size()]), requestCode);
                        }
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a plain platform AlertDialog on mActivity rather than going through IDialog; the
     * Cancel button has no listener and only dismisses.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Returns true when the permission is already held or the API is below 23; otherwise appends
     * it to permissionsList as a side effect and returns false, so callers collect missing
     * permissions and test the result in one call.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 如果应用没有获得对应权限,则添加到列表中,准备批量申请
                permissionsList.add(permission);
                return false;
            }
        }
        return true;
    }


    /**
     * Meant to be called from the host's own onRequestPermissionsResult; only code 124 is handled,
     * the permissions array is not read, and the decision rests on grantResults alone.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, IPermissionCallback pCallback) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            if (verifyPermissions(grantResults)) {
                // A null callback is allowed; the result is then consumed without any
                // notification.
                if (pCallback != null) {
                    pCallback.onGranted();
                }
            } else if (pCallback != null) {
                pCallback.onDenied();
            }
        }
    }


    /**
     * For each result with code 124 and a non-null callback, exactly one of the two methods runs:
     * onGranted if every permission was granted, otherwise onDenied, including for an empty result
     * array.
     */
    public interface IPermissionCallback {
        void onGranted();

        void onDenied();
    }


}
