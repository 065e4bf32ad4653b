/*
 * Immutable record of four flags describing what a relaunch showed, with field-wise equality,
 * hashing and a readable toString.
 */
package relaunch;

public final class RelaunchResult {
  public final boolean premiumOfferingShown;
  public final boolean interstitialAdShown;
  public final boolean rateUiShown;
  public final boolean isFirstAppStart;

  /**
   * The no-argument form is the all-false result.
   */
  public RelaunchResult() {
    this(false, false, false, false);
  }

  public RelaunchResult(boolean premiumOfferingShown, boolean interstitialAdShown, boolean rateUiShown, boolean isFirstAppStart) {
    this.premiumOfferingShown = premiumOfferingShown;
    this.interstitialAdShown = interstitialAdShown;
    this.rateUiShown = rateUiShown;
    this.isFirstAppStart = isFirstAppStart;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RelaunchResult)) {
      return false;
    } else {
      RelaunchResult that = (RelaunchResult) other;
      if (this.premiumOfferingShown != that.premiumOfferingShown) {
        return false;
      } else if (this.interstitialAdShown != that.interstitialAdShown) {
        return false;
      } else if (this.rateUiShown != that.rateUiShown) {
        return false;
      } else {
        return this.isFirstAppStart == that.isFirstAppStart;
      }
    }
  }

  public int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, combined here with
    // multiplier 31 in field order.
    int result = this.premiumOfferingShown ? 1231 : 1237;
    result = (result * 31 + (this.interstitialAdShown ? 1231 : 1237)) * 31;
    return (result + (this.rateUiShown ? 1231 : 1237)) * 31 + (this.isFirstAppStart ? 1231 : 1237);
  }

  public String toString() {
    // Lists every flag by name, so two results print the same exactly when they are equal.
    return "RelaunchResult(premiumOfferingShown=" + this.premiumOfferingShown + ", interstitialAdShown=" + this.interstitialAdShown + ", rateUiShown=" + this.rateUiShown + ", isFirstAppStart=" + this.isFirstAppStart + ")";
  }

}
