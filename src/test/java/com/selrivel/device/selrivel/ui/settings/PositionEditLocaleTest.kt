package com.selrivel.device.selrivel.ui.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a saved static position where the locale writes decimal commas. A class of its own: the
 * database stays open across the tests of a class, and a connection opened under this locale
 * fails in the SQLite that Robolectric runs.
 */
@RunWith(RobolectricTestRunner::class)
class PositionEditLocaleTest : SettingsScreenTest() {

    private fun names() = (view(R.id.recycler_view) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun editSavesUnderALocaleWithDecimalCommas() {
        runBlocking {
            SelrivelDataFactory.create(StaticPositionRepository::class.java, Dispatchers.IO)
                .saveStaticPosition(StaticPosition(name = "Gate", date = Date(), latitude = 48.5, longitude = 11.25, altitude = 520.0))
        }
        open(DeviceType.ROVER)
        openCard("location", R.id.settingsLocationFragment)
        waitFor("saved row") { "Gate" in names() }
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            (view(R.id.recycler_view) as RecyclerView).getChildAt(0).findViewById<View>(R.id.btn_menu).performClick()
            pickInPopup("Edit")
            waitFor("edit dialog") { text(R.id.et_latitude).startsWith("48") }
            type(R.id.et_position_name, "Gate 2")
            confirm()
            waitFor("edited row") { "Gate 2" in names() }
        } finally {
            Locale.setDefault(locale)
        }
    }
}
