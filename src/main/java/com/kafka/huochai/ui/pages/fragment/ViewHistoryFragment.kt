/*
 * Empty android.app.Fragment subclass; with nothing overridden, onCreateView gives no view.
 */
package com.kafka.huochai.ui.pages.fragment

import android.app.Fragment

class ViewHistoryFragment : Fragment()
