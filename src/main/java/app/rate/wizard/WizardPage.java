/*
 * Orders the wizard's five pages by an int value from 0 to 4, which the presenter uses as its page
 * index; Companion.fromValue maps an index back to its page.
 */
package app.rate.wizard;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sequential pages for a Welcome screens.
 */
public enum WizardPage {
    WIZARD_MESSAGE_PAGE (0),
    WIZARD_SEX_PAGE(1),
    WIZARD_BIRTHDAY_PAGE(2),
    WIZARD_COUNTRY_PAGE(3),
    WIZARD_ZIP_CODE_PAGE(4);

    public final int value;

    WizardPage(int value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        /**
         * Linear scan over values(); an index with no matching page, such as 5 or -1, yields null
         * rather than throwing.
         */
        public final WizardPage fromValue(int value) {
            WizardPage[] array = WizardPage.values();
            int len = array.length;
            WizardPage result = null;
            for (int index = 0; index < len; ++index) {
                WizardPage it = array[index];
                if ((it.value == value)) {
                    result = it;
                    break;
                }
            }

            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
