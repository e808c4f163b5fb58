package com.ixnolix.fakemessages;

import android.app.Activity;

/**
 * Holds the ad unit ID strings and the CHAT_TYPE enum carried as an extra with fake messages.
 */
public class Constants extends Activity {
    public static final String BANNER_ADS_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String FULL_SCREEN_ADS_ID = "YOUR_FULL_SCREEN_AD_UNIT_ID";
    public enum CHAT_TYPE {SAMSUNG4, WHATSAPP,VIBER,MESSINGER,SKYPE};
}
