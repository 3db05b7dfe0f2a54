/*
 * Shows the mission page by adding NewMissionFragment under the tag that the tests look it up by.
 */
package com.kafka.huochai.ui.pages.activity

import android.app.Activity
import android.os.Bundle
import com.kafka.huochai.ui.pages.fragment.NewMissionFragment

/**
 * 任务页面: hosts NewMissionFragment.
 */
class MissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                .add(android.R.id.content, NewMissionFragment(), "NewMissionFragment")
                .commit()
        }
    }
}
