/*
 * Starts zero, one or both ad clients when the broadcast it is registered for arrives, depending
 * on two boolean flags in the app's config resources. configKey and configValue are parallel
 * arrays: Config.GetIndexValue finds a key's position in configKey, and the flag is read from
 * configValue at that same index.
 */
package galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;

import livewallpaper.settings.Config;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	TypedArray configValue = context.getResources().obtainTypedArray(R.array.configValue);
    	TypedArray configKey = context.getResources().obtainTypedArray(R.array.configKey);
    	
        // Submit your app details like AppID and Key below
        if(configValue.getBoolean(Config.GetIndexValue("Airpush" , configKey), false)) {
	        String A_APPID = "YOUR_AIRPUSH_APP_ID";
	        String A_APPKEY = "YOUR_AIRPUSH_API_KEY";
	        boolean TESTMODE = false;  //make this "false" before publishing your app
	        boolean PUSHNOT = true;
	        boolean ICONADD = true;
	        
	        new Airpush(context, A_APPID, A_APPKEY, TESTMODE, PUSHNOT, ICONADD);
        }

        if(configValue.getBoolean(Config.GetIndexValue("Leadbolt" , configKey), false)) {
	    	//Enter publisher id here
	    	String L_APPID = "YOUR_LEADBOLT_APP_ID";
	    	// loading notification ad
	        AdController mycontroller = new AdController(context,L_APPID);
	        mycontroller.setAsynchTask(true);
	        mycontroller.loadNotification();
        }
        // TypedArrays are pooled by the platform, so both are released only after every flag has
        // been read.
        configValue.recycle();
        configKey.recycle();

        
        
    }
}
