package sms

import android.telephony.SubscriptionManager

/** How a message is sent, from the preferences (`SmsUtils.loadMessageSettings`) and the chosen SIM. */
class SmsSettings {
    var isSendingEnabled = false
    var shouldSendDeliveryReports = false
    var isLongMmsEnabled = false

    /** The most SMS parts a text may take before it goes as MMS (when long MMS is on). */
    var mmsMessagesLimit = 1
    var isGroupMmsEnabled = false
    /**
     * INVALID_SUBSCRIPTION_ID until a SIM is chosen.
     */
    var subscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID
}
