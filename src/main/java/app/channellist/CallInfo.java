package app.channellist;

/**
 * A marker with no members: the listener ImageAttachmentAdapter hands attachment clicks to. The
 * click dispatcher casts it to the MessageComposeFragment that registered itself, which opens the
 * cropper for the clicked image.
 */
public interface CallInfo {}
