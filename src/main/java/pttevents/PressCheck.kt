package pttevents

/**
 * One check made on a PTT press, holding what the check found (PressResultSelector hands it on).
 */
class PressCheck(val result: Any?)
