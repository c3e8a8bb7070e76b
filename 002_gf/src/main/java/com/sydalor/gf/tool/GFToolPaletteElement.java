package com.sydalor.gf.tool;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class represents the default elements associated with the palette,
 * such as the image and the description of an element.
 * The default icon is determined by the class name of the element followed
 * by ".gif", which is looked up relative to <code>defaultImageURL</code>. The default
 * description is determined by the element's class name. Both of these
 * elements can be overridden by using the setImage/setDescription methods
 * of elements themselves.
 *
 * @see GFTool
 * @see GFToolCategory
 */
public class GFToolPaletteElement {

    /**
     * This is shared by every element. Until it is set, relative image names cannot be resolved.
     */
    static public URL defaultImageURL;

    /**
     * The currently set description associated with the palette element. If the
     * description has not been set, it will be set to the default description if
     * requested.
     */
    public String description;
    /**
     * The currently set image associated with the palette element. If the image has not
     * been set, it will be set to the default image if requested.
     */
    protected Image image;

    /**
     * Accessor for the image displayed for the tool. If the image has
     * not been set, it will be set to the default image provided for
     * that tool.
     *
     * @see #getDefaultImage
     */
    public Image getImage() {
        // The image is cached only when non-null, so a failed default lookup is retried on each
        // call.
        if (image == null) {
            setImage(getDefaultImage());
        }
        return image;
    }

    /**
     * Returns the default icon that will be used to represent the
     * tool. The default icon is determined by the class name of the
     * element followed by ".gif",
     * looked up relative to the default image URL.
     * This can be overridden by specifying the desired image as
     * the image instead of the default image.
     *
     * @see #getImage
     * @see #setDefaultImageURL
     */
    public Image getDefaultImage() {
        // The fully qualified name is used with its dots, e.g. class a.b.Pen looks up
        // "a.b.Pen.gif" relative to defaultImageURL.
        return getImage(getClass().getName() + ".gif");
    }

    /**
     * Gets image from first part of default image URL.
     * Args are non-absolute parts of URL.
     */
    protected Image getImage(String name) {
        URL url = buildURL(defaultImageURL, name);
        Image temp = null;
        try {
            // A SecurityException is printed and yields null. Other failures, such as a missing
            // file, are not detected here.
            temp = Toolkit.getDefaultToolkit().getImage(url);
        } catch (SecurityException se) {
            System.out.println(se);
        }
        return temp;
    }

    /**
     * Sets the tool category image
     */
    public void setImage(String imageName) {
        setImage(getImage(imageName));
    }

    /**
     * Sets the tool image
     */
    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Accessor for the tool description
     *
     * @see #setDescription
     */
    public String getDescription() {
        // After setDescription(null), the next read restores the default description.
        if (description == null) {
            setDescription(getDefaultDescription());
        }
        return description;
    }

    /**
     * Returns the default description for this object.
     *
     * @see #getDescription
     */
    public String getDefaultDescription() {
        return "Description for " + getClass().getName();
    }

    /**
     * Sets the tool description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /***************** Utilities **************/

    /**
     * Builds an absolute URL
     */
    protected static URL buildURL(String path) {
        // A malformed path is printed and returns null rather than throwing.
        try {
            return new URL(path);
        } catch (MalformedURLException mfe) {
            System.out.println(mfe);
            return null;
        }
    }

    /**
     * Builds a URL relative to the given URL
     */
    protected static URL buildURL(URL url, String relative) {
        try {
            return new URL(url, relative);
        } catch (MalformedURLException mfe) {
            System.out.println(mfe);
            return null;
        }
    }

    public static void setDefaultImageURL(String path) {
        // A malformed path leaves defaultImageURL null, clearing any earlier base.
        setDefaultImageURL(buildURL(path));
    }

    public static void setDefaultImageURL(URL base, String relative) {
        setDefaultImageURL(buildURL(base, relative));
    }

    public static void setDefaultImageURL(URL url) {
        defaultImageURL = url;
    }
}
