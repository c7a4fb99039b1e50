package card;

/** The shadow geometry of a card: how far its rounded corners and shadow reach past the content. */
public final class CardMath {
    /** cos 45°: the share of the corner radius that the content keeps clear of the corner. */
    public static final double cornerRatio = Math.cos(Math.toRadians(45));
    /** The vertical shadow is this many times the shadow size (the light comes from above). */
    public static final float shadowOffset = 1.5f;

    private CardMath() {
    }

    /** The vertical padding for a shadow of shadowSize around corners of cornerRadius. */
    public static float verticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (shadowSize * shadowOffset + (1 - cornerRatio) * cornerRadius);
        }
        return shadowSize * shadowOffset;
    }
}
