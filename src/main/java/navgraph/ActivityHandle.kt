package navgraph

/**
 * The keypad activity as the classes it hands itself to hold it (its view model, the navigation
 * event handler, the D-pad device): DpadPttActivity2 implements it and they call back on it.
 */
interface ActivityHandle
