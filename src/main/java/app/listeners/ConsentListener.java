package app.listeners;

/**
 * Declaration of callback methods for classes that calls
 * {@link app.dialogs.GdprConsentDialog} in order to notify the
 * user consent is withdrawn.
 *
 * <p></p>
 *
 * In order to receive the necessary callbacks, those classes
 * need to implement this interface.
 *
 * */
public interface ConsentListener {

    /**
     * Called from {@link app.dialogs.GdprConsentDialog} once
     * the GDPR consent gets withdrawn.
     *
     * */
    void onWithdrawConsent();
}
