/*
 * A modal form for entering or editing a hyperlink. The caller opens it with show() for a new link
 * or show(Link) to prefill the fields from an existing one. The Add or Update button builds a new
 * Link from the fields, while Cancel leaves the last Link in place; both hide the dialog, which
 * returns from the blocking show. Afterwards getAction tells whether a link was accepted, and
 * getLink or getHTML return it.
 */
package kim.html;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kim.awt.choice.PreLoadChoice;
import kim.util.GridBag;

/**
 * The LinkDialog is used to enter Html link data.
 * <B>Note:</B>
 * <Br>The language choice fields <B>languages</B> and <B>languages2</B>
 * should point to specific textfiles in the kim/preloadfiles directory.
 */
public class LinkDialog extends Dialog {

    TextField URL = new TextField(25);
    TextField name = new TextField(25);
    TextField target = new TextField(25);
    /**
     * Both choices load the same languages item list.
     */
    PreLoadChoice languages = new PreLoadChoice("languages");
    PreLoadChoice languages2 = new PreLoadChoice("languages");
    Label URLL = new Label("URL of the location");
    Label nameL = new Label("Display name");
    Label languagesL = new Label("Language");
    Label languages2L = new Label("Second language");
    Label targetL = new Label("Target window (same if left blank)");

    Button addLink = new Button("Add link");
    Button cancel = new Button("Cancel");
    Frame frame;
    Link link;
    /**
     * Set by the button listeners and read by getAction once show returns.
     */
    boolean newLink = false;

    public LinkDialog(Frame f, String m) {

        super(f, m, true);

        setLayout(new GridBagLayout());

        GridBag.constrain(this, URLL, 1, 1, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, this.URL, 2, 1, 2, 1, 5, 5, 5, 5);
        GridBag.constrain(this, nameL, 1, 2, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, this.name, 2, 2, 2, 1, 5, 5, 5, 5);
        GridBag.constrain(this, languagesL, 1, 3, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, languages, 2, 3, 2, 1, 5, 5, 5, 5);
        GridBag.constrain(this, languages2L, 1, 4, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, languages2, 2, 4, 2, 1, 5, 5, 5, 5);
        GridBag.constrain(this, targetL, 1, 5, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, target, 2, 5, 2, 1, 5, 5, 5, 5);

        GridBag.constrain(this, addLink, 2, 6, 1, 1, 5, 5, 5, 5);
        GridBag.constrain(this, cancel, 3, 6, 1, 1, 5, 5, 5, 5);

        validate();
        // pack sizes the dialog from getPreferredSize, that is to 500 by 250.
        pack();

        addLink.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                newLink = true;
                // name, URL and target here are this dialog's text fields. In Update mode a new
                // Link is built from their current text, and the Link passed to show(Link) is left
                // as it was.
                link = new Link(name.getText(), URL.getText(), target.getText(), languages.getSelectedItem(), languages2
                        .getSelectedItem());
                hide();
            }
        });

        cancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                newLink = false;
                hide();
            }
        });
    }

    public void show(Link l) {

        setURL(l.getURL());
        setName(l.getName());
        setTarget(l.getTarget());
        // If that link's language is null, this first opens the Link's own language dialog.
        setLanguage(l.getLanguage());
        // An empty second language arrives here as null.
        setLanguage2(l.getLanguage2());
        addLink.setLabel("Update");
        super.show();
    }

    /**
     * Shows the form for a new link, also after show(Link) has labelled its button Update.
     */
    public void show() {

        addLink.setLabel("Add link");
        super.show();
    }

    public boolean getAction() {

        return newLink;
    }

    /**
     * link must already be set, and only the Add or Update button sets it.
     */
    public String getHTML() {

        return link.getHTML("");
    }

    public String getHTML(boolean includeLanguage) {

        // With an empty language code the property key ends in a dot, such as English., so the
        // plain language name is used unless that property exists.
        return link.getHTML(includeLanguage, "");
    }

    public Link getLink() {

        return link;
    }

    public void setURL(String url) {

        URL.setText(url);
    }

    public String getURL() {

        return URL.getText();
    }

    /**
     * Overrides Component.setName and getName, so these read and write the display-name field, not
     * the component's own name.
     */
    public void setName(String name) {

        this.name.setText(name);
    }

    public String getName() {

        return name.getText();
    }

    public void setTarget(String target) {

        this.target.setText(target);
    }

    public String getTarget() {

        return target.getText();
    }

    public void setLanguage(String language) {

        languages.select(language);
    }

    public String getLanguage() {

        return languages.getSelectedItem();
    }

    public void setLanguage2(String language) {

        languages2.select(language);
    }

    public String getLanguage2() {

        return languages2.getSelectedItem();
    }

    public Dimension getPreferredSize() {

        return new Dimension(500, 250);
    }

    public Dimension getMinimumSize() {

        return new Dimension(500, 250);
    }
}
