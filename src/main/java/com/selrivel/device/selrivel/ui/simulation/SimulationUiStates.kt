package com.selrivel.device.selrivel.ui.simulation

import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text

/**
 * Represents the UI state data class for the simulation configuration screen.
 *
 * This class holds all the necessary information to display the current state
 * of the simulation settings (such as speed, position, running status) and
 * to manage user inputs and their validation (such as errors in input fields).
 *
 * @property isLoading Indicates whether the UI is in a loading state.
 * @property isSimulationRunning Indicates whether the simulation is currently active.
 * @property currentSpeed The current operating speed of the simulation, represented as a displayable [Text].
 * @property currentDefaultPosition The current default position setting of the simulation, as a string.
 * @property currentWheelsRatio The current ratio of the wheels, represented as a displayable [Text].
 * @property currentDriveDistance The current distance the simulation is configured to drive, represented as a displayable [Text].
 * @property speed The raw text input for the simulation speed in a settings form.
 * @property speedError An error message [Text] if the input for `speed` is invalid.
 * @property wheelRatio The raw text input for the wheel ratio in a settings form.
 * @property wheelRatioError An error message [Text] if the input for `wheelRatio` is invalid.
 * @property position The raw text input for the default position in a settings form.
 * @property positionError An error message [Text] if the input for `position` is invalid.
 * @property driveDistance The raw text input for the drive distance in a settings form.
 * @property driveDistanceError An error message [Text] if the input for `driveDistance` is invalid.
 * @property btnSimToggleAction A lambda function to be executed when the simulation start/stop button is toggled.
 * @property btnSimToggleText The text to be displayed on the simulation start/stop button.
 * @property isUTurnEnable Indicates whether U-turn functionality is enabled.
 * @property events A list of [SimulationEvent]s of the simulation.
 */
data class SimulationUiStates(
    val isLoading: Boolean = false,
    val isSimulationRunning: Boolean = false,
    val currentSpeed: Text = Text.ResText(R.string.empty_string),
    val currentDefaultPosition: String = "",
    val currentWheelsRatio: Text = Text.ResText(R.string.empty_string),
    val currentDriveDistance: Text = Text.ResText(R.string.empty_string),

    val speed: String = "",
    val speedError: Text = Text.PlainText(""),
    val wheelRatio: String = "",
    val wheelRatioError: Text = Text.PlainText(""),
    val position: String = "",
    val positionError: Text = Text.PlainText(""),
    val driveDistance: String = "",
    val driveDistanceError: Text = Text.PlainText(""),

    val btnSimToggleAction: () -> Unit = {},
    val btnSimToggleText: String = "",

    val isUTurnEnable: Boolean = false,

    val events: List<SimulationEvent> = emptyList(),
)
