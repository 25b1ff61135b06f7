/*
 * Declares a ViewModel subclass that adds no state or behavior.
 */
package com.selrivel.device.selrivel.ui.search_manually

import androidx.lifecycle.ViewModel

class AddDeviceManuallyViewModel : ViewModel()
