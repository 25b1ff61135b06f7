package com.selrivel.device.selrivel.ui.settings

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The current position, the saved static positions and the base's reference position. */
@RunWith(RobolectricTestRunner::class)
class PositionSettingsTest : SettingsScreenTest() {

    /**
     * Only the children the RecyclerView has laid out are listed, so a row must be on screen to be
     * found.
     */
    private fun rows() = (view(R.id.recycler_view) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws if no row has the name, so callers wait for the row before using it.
     */
    private fun row(name: String) = rows().first { it.findViewById<TextView>(R.id.tv_name).text == name }

    @Test
    fun locationShowsThePositionAndSavesEditsCopiesAndRemovesAStaticPosition() {
        open(DeviceType.ROVER)
        stub!!.nmea.setPosition(48.5, 11.25, 520.0)
        openCard("location", R.id.settingsLocationFragment)
        waitFor("position") { text(R.id.tv_current_longitude_value).startsWith("11.25") }
        assertTrue(text(R.id.tv_current_latitude_value).startsWith("48.5"))

        click(R.id.btn_save_position)
        idle()
        type(R.id.et_position_name, "Barn")
        confirm()
        waitFor("saved row") { rows().any { it.findViewById<TextView>(R.id.tv_name).text == "Barn" } }
        // Degrees are shown with seven decimals and the altitude with two, followed by m.
        assertEquals("48.5000000°, 11.2500000°, 520.00 m", row("Barn").findViewById<TextView>(R.id.tv_location).text.toString())

        row("Barn").findViewById<View>(R.id.btn_menu).performClick()
        pickInPopup("Edit")
        waitFor("edit dialog") { text(R.id.et_latitude).startsWith("48.5") }
        // 95 is outside ±90, so the dialog stays open with the error and the latitude is retyped
        // in the same dialog.
        type(R.id.et_latitude, "95")
        confirm()
        idle()
        assertEquals("Latitude must be between -90 and 90", error(R.id.til_latitude))
        type(R.id.et_latitude, "-47.25")
        confirm()
        waitFor("edited row") { row("Barn").findViewById<TextView>(R.id.tv_location).text.startsWith("-47.2500000°") }

        row("Barn").findViewById<View>(R.id.btn_menu).performClick()
        pickInPopup("Copy to clipboard")
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The clipboard gets the bare numbers joined by ", ": the edited latitude -47.25 with the
        // longitude and altitude unchanged.
        assertEquals("-47.25, 11.25, 520.0", clip)

        row("Barn").findViewById<View>(R.id.btn_menu).performClick()
        pickInPopup("Remove")
        confirm()
        waitFor("removed") { rows().none { it.findViewById<TextView>(R.id.tv_name).text == "Barn" } }
    }

    @Test
    fun baseTakesASavedPositionAsFixedReferenceAndStartsASurvey() {
        // Saved before open() so that Mast is listed when the reference screen first loads.
        runBlocking {
            SelrivelDataFactory.create(StaticPositionRepository::class.java, Dispatchers.IO)
                .saveStaticPosition(StaticPosition(name = "Mast", date = Date(), latitude = 48.125, longitude = 11.5, altitude = 510.0))
        }
        open(DeviceType.BASE)
        openCard("reference_position", R.id.settingsReferencePositionFragment)
        // In fixed mode the search button shows and the survey card (include) is gone.
        waitFor("fixed mode and the saved position") { view(R.id.btn_search_position).visibility == View.VISIBLE && rows().any { it.findViewById<TextView>(R.id.tv_name).text == "Mast" } }
        assertEquals(View.GONE, view(R.id.include).visibility)

        row("Mast").performClick()
        idle()
        confirm()
        waitFor("reference at the device") { held("fix_pos_lat").contains("481250000") }
        assertTrue(held("fix_pos_lon", "rtk_mode").let { it.contains("115000000") && it.contains("02") })

        // Starting the search also asks for confirmation; it brings up the survey card and sets
        // rtk_mode to 01.
        click(R.id.btn_search_position)
        idle()
        confirm()
        waitFor("survey card") { view(R.id.include).visibility == View.VISIBLE }
        assertTrue(held("rtk_mode").contains("01"))
        waitFor("survey state from the stream") { text(R.id.tv_survey_status_value) == "Ongoing" }
        // The survey time is checked only to be under a minute; the accuracy must read with two
        // decimals and m.
        assertTrue(text(R.id.tv_survey_time_value).matches(Regex("00:00:\\d\\d")))
        assertTrue(text(R.id.tv_accuracy_value).matches(Regex("\\d+\\.\\d\\d m")))
    }
}
