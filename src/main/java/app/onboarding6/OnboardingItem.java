/*
 * Immutable description of one onboarding page, made of image, title, big-title and subtitle
 * resource ids. The first three also have visibility flags, while the subtitle has none. equals
 * compares all seven fields, and hashCode and toString visit them in declaration order.
 */
package app.onboarding6;

import app.image.HashUtils;
import helpers.Helpers;

public final class OnboardingItem {
    public final int imageResource;
    public final boolean isImageVisible;
    public final int titleResource;
    public final boolean isTitleVisible;
    public final int bigTitleResource;
    public final boolean isBigTitleVisible;
    public final int subtitleResource;

    public OnboardingItem(int imageResource, boolean isImageVisible, int titleResource, boolean isTitleVisible, int bigTitleResource, boolean isBigTitleVisible, int subtitleResource) {
        this.imageResource = imageResource;
        this.isImageVisible = isImageVisible;
        this.titleResource = titleResource;
        this.isTitleVisible = isTitleVisible;
        this.bigTitleResource = bigTitleResource;
        this.isBigTitleVisible = isBigTitleVisible;
        this.subtitleResource = subtitleResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingItem)) {
            return false;
        }
        OnboardingItem onboardingItem = (OnboardingItem) obj;
        return this.imageResource == onboardingItem.imageResource && this.isImageVisible == onboardingItem.isImageVisible && this.titleResource == onboardingItem.titleResource && this.isTitleVisible == onboardingItem.isTitleVisible && this.bigTitleResource == onboardingItem.bigTitleResource && this.isBigTitleVisible == onboardingItem.isBigTitleVisible && this.subtitleResource == onboardingItem.subtitleResource;
    }

    @Override
    public final int hashCode() {
        // The nesting reads from the inside out: imageResource * 31 is the seed, then each later
        // field is folded in with multiplier 31, with combineInt taking the value first and
        // combineBoolean taking the running hash first. The subtitle hash is added last without a
        // multiplier.
        return Integer.hashCode(this.subtitleResource) + HashUtils.combineBoolean(HashUtils.combineInt(this.bigTitleResource, HashUtils.combineBoolean(HashUtils.combineInt(this.titleResource, HashUtils.combineBoolean(Integer.hashCode(this.imageResource) * 31, 31, this.isImageVisible), 31), 31, this.isTitleVisible), 31), 31, this.isBigTitleVisible);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OnboardingItem(imageResource=");
        builder.append(this.imageResource);
        builder.append(", isImageVisible=");
        builder.append(this.isImageVisible);
        builder.append(", titleResource=");
        builder.append(this.titleResource).append(", isTitleVisible=").append(this.isTitleVisible).append(", bigTitleResource=");
        builder.append(this.bigTitleResource).append(", isBigTitleVisible=").append(this.isBigTitleVisible).append(", subtitleResource=");
        // The helper appends the subtitle id and the closing parenthesis to the builder and
        // returns the finished text.
        return Helpers.appendIntAndString(this.subtitleResource, ")", builder);
    }
}
