/*
 * Static helpers that read and switch device radios and display settings and keep matching
 * ImageView icons in step. saveConnectionStates captures Bluetooth, Wi‑Fi, mobile data and master
 * sync into the default SharedPreferences under the four key constants, and
 * restoreConnectionStates reads them back and pushes each through its setter, so a restore only
 * brings back what an earlier save wrote. Mobile data is read and set through reflection on
 * ConnectivityManager. Airplane mode is switched by writing the setting, by su commands on rooted
 * devices, or by opening the system settings screen.
 */
package com.ralvitix.fast.battery.charger.app;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint({"NewApi"})
public class SettingsController
{

    // Log tag for the su launch failure and missing settings screen messages.
    public static final String logTag = "ChargerBooster";
    // Preference keys shared by saveConnectionStates and restoreConnectionStates; renaming one
    // makes restore miss the saved value and fall back to its default.
    public static final String wifiKey = "WIFI";
    public static final String bluetoothKey = "BLUETOOTH";
    public static final String dataKey = "DATA";
    public static final String syncKey = "SYNC";
    // Shell commands run through su -c by toggleAirplaneMode, which appends a space and the new
    // state, 0 or 1.
    public static final String settingsAirplaneCommand = "settings put global airplane_mode_on";
    public static final String airplaneBroadcastCommand = "am broadcast -a android.intent.action.AIRPLANE_MODE --ez state";



    public static void saveConnectionStates(Context context) {
        // ToggleFlags only carries the four states to the editor below: Bluetooth goes in the
        // usbConnected flag, Wi‑Fi in lowBattery, mobile data in charging and master sync in full,
        // and each is read back out under its own key.
        ToggleFlags toggleFlags = new ToggleFlags();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // With no Bluetooth adapter or no WifiManager the matching flag is never set, and whatever
        // ToggleFlags holds initially is saved.
        if(bluetoothAdapter != null)
        {
            toggleFlags.setUsbConnected(bluetoothAdapter.isEnabled());
        }
        if(wifiManager != null)
        {
            toggleFlags.setLowBattery(wifiManager.isWifiEnabled());
        }
        // isMobileDataEnabled returns false when its reflection fails, so such a device saves
        // mobile data as off.
        toggleFlags.setCharging(isMobileDataEnabled(context));
        toggleFlags.setFull(ContentResolver.getMasterSyncAutomatically());
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(bluetoothKey, toggleFlags.isUsbConnected());
        editor.putBoolean(dataKey, toggleFlags.isCharging());
        editor.putBoolean(syncKey, toggleFlags.isFull());
        editor.putBoolean(wifiKey, toggleFlags.isLowBattery());
        // commit writes synchronously on the calling thread; its success result is not checked.
        editor.commit();

    }



    // True when the process exits with status 0. It is waited for and then destroyed, which
    // closes its streams.
    private static boolean canExecute(String command)
    {
        boolean succeeded = false;
        try
        {
            // Runtime.exec(String) splits the command on whitespace, so "which su" runs which with
            // su as its argument.
            Process process = Runtime.getRuntime().exec(command);
            succeeded = process.waitFor() == 0;
            process.destroy();
        }
        catch(Exception exception) { }
        return succeeded;
    }

    // Tries su, /system/xbin/su and /system/bin/su in turn and stops at the first that launches.
    // Its input is closed, it is waited for and then destroyed. Launch failures are only logged.
    private static void runSuCommand(Context context, String option, String command)
    {
        for(int i = 0; i < 3; i++)
        {
            String su = "su";
            if(i == 1)
                su = "/system/xbin/su";
            else
            if(i == 2)
                su = "/system/bin/su";
            try
            {
                // The array form hands command to su as one argument after option, so the spaces
                // inside it are not split apart.
                Process process = Runtime.getRuntime().exec(new String[] {su, option, command});
                process.getOutputStream().close();
                process.waitFor();
                process.destroy();
                // Only an exception moves on to the next candidate; an su that starts but refuses
                // or exits non-zero still ends the loop here.
                break;
            }
            catch(IOException | InterruptedException e)
            {
                // An interrupt during waitFor is caught here too and also falls through to the
                // next candidate.
                Log.e(logTag, "su command has failed due to: " + e.fillInStackTrace());
            }
        }

    }

    // Treated as rooted if build tags contain "test-keys", Superuser.apk exists, or any "which su"
    // finds su (exits with status 0). An unexpected exception gives false.
    public static boolean isDeviceRooted()
    {
        // Starts true so a test-keys build and the Superuser.apk early return both report rooted
        // without running any which command.
        boolean flag = true;
        try
        {
            String tags = Build.TAGS;
            if(tags == null || !tags.contains("test-keys"))
            {
                try
                {
                    if((new File("/system/app/Superuser.apk")).exists())
                        return flag;
                }
                catch(Exception exception1)
                {
                }
                // The three checks short-circuit: the first that exits 0 keeps flag true and the
                // rest are skipped.
                if(!canExecute("/system/xbin/which su") && !canExecute("/system/bin/which su") && !canExecute("which su"))
                    flag = false;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            flag = false;
        }

        return flag;
    }

    public static boolean isAirplaneModeOn(Context context)
    {
        boolean flag = true;
        try
        {
            // Up to JELLY_BEAN the value is read from Settings.System, later from Settings.Global;
            // only 1 counts as on, and 0, a missing setting or any other number gives false.
            if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.JELLY_BEAN)
            {
                if(Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 1)
                    flag = false;
            }
            else
            {
                if(Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 1)
                    flag = false;
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A failed read reports airplane mode as off, so toggleAirplaneMode would then try to
            // turn it on.
            flag = false;
        }
        return flag;
    }

    public static void restoreConnectionStates(Context context) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults used when no save has happened: Wi‑Fi on, Bluetooth, sync and mobile data off.
        boolean wifi = sharedpreferences.getBoolean(wifiKey, true);
        boolean bluetooth = sharedpreferences.getBoolean(bluetoothKey, false);
        boolean sync = sharedpreferences.getBoolean(syncKey, false);
        boolean data = sharedpreferences.getBoolean(dataKey, false);
        // Applied in the order Bluetooth, Wi‑Fi, sync, mobile data; only setMobileDataEnabled
        // catches its own exceptions, so one thrown by an earlier setter propagates and the later
        // states are not applied.
        setBluetoothEnabled(context, bluetooth);
        setWifiEnabled(context, wifi);
        setMasterSyncEnabled(context, sync);
        setMobileDataEnabled(context, data);
    }

    public static void setBluetoothEnabled(Context context, boolean enabled)
    {
        BluetoothAdapter bluetoothadapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter shows a long Toast instead, so this must be called on a thread with a
        // Looper, normally the main thread.
        if(bluetoothadapter == null)
            Toast.makeText(context, "Bluetooth is not exist", Toast.LENGTH_LONG).show();
        else
        if(enabled)
            bluetoothadapter.enable();
        else
            bluetoothadapter.disable();
    }

    public static void setMasterSyncEnabled(Context context, boolean enabled)
    {
        ContentResolver.setMasterSyncAutomatically(enabled);
    }

    public static void setWifiEnabled(Context context, boolean enabled)
    {
        // The boolean returned by WifiManager.setWifiEnabled is ignored, so callers cannot tell
        // whether the change was accepted.
        WifiManager wifimanager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if(enabled)
            wifimanager.setWifiEnabled(true);
        else
            wifimanager.setWifiEnabled(false);
    }

    // A missing setting reads as automatic, so toggleBrightness and updateBrightnessIcon treat an
    // unset mode as automatic.
    public static int getBrightnessMode(Context context){
       return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void setBrightnessModeAuto(Context context){
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
    public static void setBrightnessModeManual(Context context){
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void toggleBrightness(Context context, ImageView imageView){
        try{
        // The icon shows the mode being switched to: from automatic it shows bright_low and writes
        // manual, otherwise bright_auto and writes automatic. The icon is set before the write, so
        // if the write throws the icon has changed while the mode has not.
        if(getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bright_low));
            setBrightnessModeManual(context);
        }else{
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bright_auto));
            setBrightnessModeAuto(context);
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void updateBrightnessIcon(Context context, ImageView imageView){
        // Same icon for each mode as toggleBrightness shows after switching, but without a try, so
        // a failing read propagates to the caller.
        if(getBrightnessMode(context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bright_auto));

        }else{
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bright_low));
        }
    }

    public static void updateRotationIcon(Context context, ImageView imageView){
        try{
        int rotationMode = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 
                                                                   0); 
        // ACCELEROMETER_ROTATION of 1 shows rotation_on; 0, a missing setting or any other value
        // shows rotation_off.
        if(rotationMode == 1){
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rotation_on));
        }
        else{
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rotation_off));
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void toggleRotation(Context context, ImageView imageView){
        try{
        int rotationMode = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 
                                                                   0); 
        // Flips between 1 and 0: a stored 1 sets rotation_off and writes 0, while 0 or any other
        // value sets rotation_on and writes 1. As in toggleBrightness, the icon changes before the
        // write.
        if(rotationMode == 1){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rotation_off));
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 
                                                                   0); 
        }
        else{
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.rotation_on));
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 
                                                                   1); 
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void updateGpsIcon(Context context, ImageView imageView){
        try{
            LocationManager lm = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );              
            // A missing LocationManager makes this throw NullPointerException, which is caught and
            // leaves the icon as it was.
            boolean isGPSEnabled = lm.isProviderEnabled( LocationManager.GPS_PROVIDER);  
            if(isGPSEnabled){
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.gps_on));
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.gps_off));
            }             
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isMobileDataEnabled(Context context){
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Looks the method up on the manager's runtime class; getDeclaredMethod finds only
            // methods declared on that exact class, not inherited ones.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable

            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessing the private API
        }
        // Any failure along the way, including a missing method, leaves the false set at the
        // start.
        return mobileDataEnabled;
    } 

    // Walks platform internals by reflection: the private mService field of the
    // ConnectivityManager's runtime class, then a setMobileDataEnabled(boolean) method declared on
    // that field object's class, which is called with enabled.
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            final ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Class conmanClass = null;
            Field iConnectivityManagerField = null;
            // Each lookup below catches only its checked exception and leaves its variable null,
            // so a failed step becomes a NullPointerException at the next one, caught by the final
            // catch; the method then returns with a stack trace printed and nothing changed.
            try {
                conmanClass = Class.forName(conman.getClass().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            try {
                iConnectivityManagerField = conmanClass.getDeclaredField("mService");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // Needed because mService is private; without it the get below would throw
            // IllegalAccessException.
            iConnectivityManagerField.setAccessible(true);
            Object iConnectivityManager = null;
            try {
                iConnectivityManager = iConnectivityManagerField.get(conman);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            Class iConnectivityManagerClass = null;
            try {
                iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Method setMobileDataEnabledMethod = null;
            try {
                setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            setMobileDataEnabledMethod.setAccessible(true);

            // Both branches pass the same value as enabled; an exception thrown inside the target
            // method arrives wrapped in InvocationTargetException.
            if(enabled) {
                setMobileDataEnabledMethod.invoke(iConnectivityManager, true);
            } else {
                setMobileDataEnabledMethod.invoke(iConnectivityManager, false);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void updateAirplaneIcon(Context context, ImageView imageView){
        try{
            // Reads Settings.System on every API level; 1 shows airplane_on, any other value or a
            // missing setting shows airplane_off.
            boolean airplaneOn = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
            if(airplaneOn){
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.airplane_on));
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.airplane_off));
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public static void toggleAirplaneMode(Context context)
    {
        try
        {
            boolean airplaneOn = false;
            int newState = 0;
            // Up to JELLY_BEAN the setting is written directly and ACTION_AIRPLANE_MODE_CHANGED is
            // broadcast with the boolean extra state set to the new value; example: with airplane
            // mode off, airplaneOn is false, 1 is written and state is true.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
            {
                airplaneOn = isAirplaneModeOn(context);
                Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, airplaneOn ? 0 : 1);
                Intent broadcast = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                broadcast.putExtra("state", !airplaneOn);
                context.sendBroadcast(broadcast);
            } else
            if(isDeviceRooted())
            {
                // newState is the new state. Example: with airplane mode off, newState = 1, giving
                // "settings put global airplane_mode_on 1" and then "... --ez state 1".
                if(!isAirplaneModeOn(context))
                    newState = 1;
                // The two commands run in sequence because runSuCommand waits for each process, so
                // the setting is written before the broadcast announcing it is sent.
                runSuCommand(context, "-c", settingsAirplaneCommand + " " + newState);
                runSuCommand(context, "-c", airplaneBroadcastCommand + " " + newState);
            } else
            {
                // Without root on newer releases the user is sent to the airplane mode settings
                // screen to switch it by hand.
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);                                                   
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try
                {
                    context.startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                    Log.e(logTag, "Setting screen not found due to: " + e.fillInStackTrace());
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
