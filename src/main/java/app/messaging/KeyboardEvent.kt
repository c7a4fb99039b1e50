package app.messaging

/** A request to the compose screen about its soft keyboard, posted on the shared view model. */
sealed class KeyboardEvent

/** Show the keyboard on the compose input (the call widget's message action asks for it). */
object ShowKeyboardEvent : KeyboardEvent()
