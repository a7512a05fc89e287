// Stand-in for ShareSDK's MobApplication, which no registry serves: a plain Application.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
