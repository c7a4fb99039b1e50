package events;

/** Receives an event that carries a code and a string (AppHelper's hook takes it and does nothing). */
public interface StringEventListener {
    void onStringEvent(int event, String data);
}
