package livewallpaper.settings;

import android.content.res.TypedArray;

public class Config {

	// Alignment values
	public static final int UP = 1;
	public static final int CENTER = 2;
	public static final int DOWN = 3;
	
	//Debug
	public static final boolean debug = true;
	
	//Config variables
	public static boolean Popup = true;
	public static boolean Battery = true;
	public static boolean DayNight = true;
	
	/**
	 * Holds UP, CENTER or DOWN. Starts at CENTER, and LaunchLW overwrites it from the configValue
	 * array.
	 */
	public static int Centrage = CENTER;
 	
	/**
	 * Returns the first index whose string equals value, or -1 when none matches. Every entry of
	 * key must be a non-null string.
	 */
	public static int GetIndexValue(String value, TypedArray key) {
		//Get the index of the value for the key passed
		int ret=-1;

		//Check the value
		for(int i = 0; i < key.length(); i++ ){
			String s = key.getString(i);
			if(s.equals(value)) {
				ret=i;
				break;
			}
		}
		return ret;
	}

}
