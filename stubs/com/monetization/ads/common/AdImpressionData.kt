// Stand-in for the Yandex ad SDK's impression data (com.monetization.ads.common.AdImpressionData), outside code
// that can't be had; no ads run here.
package com.monetization.ads.common

class AdImpressionData
