/*
 * Declares an Activity that adds nothing to the platform's Activity.
 */
package com.kafka.huochai.ui.pages.activity

import android.app.Activity

class M3U8PlayActivity : Activity()
