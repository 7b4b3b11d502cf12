/*
 * A hyperlink record holding a display name, URL, target window and up to two languages, which
 * renders itself as an HTML anchor. When the first language is null, getLanguage builds a modal
 * language-choice dialog once and shows it; the call blocks until the dialog's button hides it and
 * then keeps the chosen item. getHTML(boolean, String) adds the language names, looked up through
 * system properties, after the anchor.
 */
package kim.html;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import kim.awt.choice.PreLoadChoice;
import kim.util.GridBag;

public class Link implements Serializable {
    static final long serialVersionUID = -7023729756732761080L;

    String target = "";
    String url = "";
    String name = "";
    String language = "";
    String language2 = "";
    /**
     * Widgets of the language dialog, created only by makeLanguageDialog.
     */
    Label urlText;
    PreLoadChoice languages;
    Button addLanguage;
    Dialog languageDialog;

    public Link(String name, String url, String target, String language, String language2) {

        this.name = name;
        this.url = url;
        this.target = target;
        this.language = language;
        this.language2 = language2;
    }

    public Link(String name, String url, String target) {

        // The shorter constructors set the first language to Not specified and the second to
        // empty, which getLanguage2 reports as null.
        this(name, url, target, "Not specified", "");
    }

    public Link(String name, String url) {

        this(name, url, "", "Not specified", "");
    }

    protected void makeLanguageDialog() {

        // Modal, so the show() call in getLanguage does not return until the button's listener
        // hides the dialog.
        languageDialog = new Dialog(new Frame(), "Enter language", true);

        urlText = new Label(name);

        languages = new PreLoadChoice("languages");

        addLanguage = new Button("Add language");

        languageDialog.setLayout(new GridBagLayout());

        GridBag.constrain(languageDialog, urlText, 1, 1, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(languageDialog, languages, 1, 2, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(languageDialog, addLanguage, 1, 3, 1, 1, 5, 5, 5, 5);

        languageDialog.validate();
        languageDialog.pack();
        languageDialog.requestFocus();

        addLanguage.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                languageDialog.hide();
            }
        });
    }

    public void setTarget(String t) {

        target = t;
    }

    public String getTarget() {

        return target;
    }

    public String getName() {

        return name;
    }

    public String getURL() {

        return url;
    }

    public String getLanguage() {

        // The dialog is built on the first call and reused. The chosen item is stored in language,
        // so once that is non-null, later calls skip the dialog.
        if (language == null) {

            if (languageDialog == null) makeLanguageDialog();

            languageDialog.show();
            language = languages.getSelectedItem();
            return languages.getSelectedItem();
        } else
            return language;
    }

    public String getLanguage2() {

        // Returns null for both an empty and a null second language.
        if ("".equals(language2)) {

            return null;
        } else
            return language2;
    }

    public String toString() {

        return getHTML("");
    }

    /**
     * The anchor targets the link's target window; an empty target means the same window.
     * languageCode is not used here.
     */
    public String getHTML(String languageCode) {

        return "<A HREF=\"" + url + "\" TARGET=\"" + target + "\">" + name + "</A>";
    }

    public String getHTML(boolean includeLanguage, String languageCode) {

        if (includeLanguage) {

            if ((getLanguage2() == null) || getLanguage2().equals("--make a choice--")) {

                // Each language name is looked up as the system property language.code, falling
                // back to the name itself: English with code nl reads English.nl, else English.
                return "<A HREF=\"" + url + "\" TARGET=\"" + target + "\">" + name + "</A> (in: "
                        + System.getProperty(getLanguage() + "." + languageCode, getLanguage()) + ")";

            } else {

                return "<A HREF=\"" + url + "\" TARGET=\"" + target + "\">" + name + "</A> (in: "
                        + System.getProperty(getLanguage() + "." + languageCode, getLanguage()) + "; "
                        + System.getProperty(getLanguage2() + "." + languageCode, getLanguage2()) + ")";
            }

        } else
            return getHTML(languageCode);
    }
}
