/*
 * Contract for an FAQ entry that exposes its position and the HelpPage it belongs to.
 */
package app.faq.ui;

import app.help.HelpPage;

public interface FaqItem {
    public int position();

    public HelpPage category();
}
