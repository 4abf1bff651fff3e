/*
 * Draws a full-screen menu of three app rows with icons, a "more apps" button and optional top and
 * bottom banner images. The user moves a highlight with keys or touch, and the fire key opens the
 * highlighted entry's link through the MIDlet's platformRequest. selectedIndex is the shared state
 * that keyPressed and pointerPressed change and paint reads: 0–2 are the app rows, 3 the button, 4
 * the bottom banner and 5 the top banner. Banners and their links arrive through setAdData; the
 * constructor hands the canvas as listener to a UserAgentLoader started on a background thread.
 * Screens smaller than 176×208 show only a "SIZE NOT SUPPORTED" message, and any key or tap then
 * ends the MIDlet.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class OtherAppsCanvas extends Canvas implements OtherAppsListener {

    /**
     * Normal and highlighted icons for the three rows, each scaled in loadImages to a square about
     * 9.35% of the screen height. The height of firstIcon also sets the row pitch that paint and
     * pointerPressed both use.
     */
    private Image firstIcon;
    private Image secondIcon;
    private Image thirdIcon;
    private Image firstSelectedIcon;
    private Image secondSelectedIcon;
    private Image thirdSelectedIcon;
    /**
     * Normal and highlighted versions of the button drawn just above the bottom banner area;
     * selecting it with the fire key ends the MIDlet.
     */
    private Image moreAppsButton;
    private Image moreAppsSelectedButton;
    /**
     * Both banners stay null until setAdData supplies an image. Whether each one is null decides
     * which focus cycle keyPressed follows and whether paint draws it.
     */
    private Image topBanner = null;
    private Image bottomBanner = null;    
    /**
     * False when the screen is under 176 pixels wide or 208 high; paint then draws only the
     * warning, and every key or tap ends the MIDlet.
     */
    private boolean sizeSupported;
    /**
     * Links passed to platformRequest when the fire key is pressed on focus 5 (top) or 4 (bottom).
     */
    private String topBannerUrl = "";
    private String bottomBannerUrl ="";
    /**
     * Folder prefix for the image resources, giving paths such as "/res/1.png".
     */
    private String resourceDir = "res";
    /**
     * Row i holds the label paint draws for app row i in column 0 and, in column 1, the link
     * keyPressed opens for it.
     */
    private String[][] appLinks;

    /**
     * Recomputes the support flag and the screen size, then rescales every image, because all icon
     * and button sizes are fractions of the current width and height.
     */
    protected final void sizeChanged(int w, int h) {

        if (w >= 176 && h >= 208) {
            this.sizeSupported = true;
        } else {
            this.sizeSupported = false;
        }

        this.screenHeight = getHeight();
        this.screenWidth = getWidth();

        loadImages();
    }

    /**
     * setFullScreenMode runs first so that getWidth and getHeight report the full-screen area. The
     * size test and the image scaling that follow both depend on those values.
     */
    public OtherAppsCanvas(MIDlet midlet) {
        
        this.setFullScreenMode(true);

        if (getWidth() >= 176  && getHeight() >= 208) {
            this.sizeSupported = true;
        } else {
            this.sizeSupported = false;
        }

        this.midlet = midlet;
        // Overwrites the sizes captured by the instance initializer, which ran before full-screen
        // mode was switched on.
        this.screenHeight = getHeight();
        this.screenWidth  = getWidth();

        // Images are loaded before the loader thread starts, so the icons are ready for the first
        // paint whether or not banners ever arrive.
        loadImages();

        //load banner information
        loader = new UserAgentLoader(midlet, "YOUR_APP_ID", getWidth(), getHeight(), this);
        (new Thread(new StartupLoaderTask(this))).start();
                                
       // Column 0 of each row is drawn by paint; column 1 is handed to platformRequest by
       // keyPressed.
       appLinks = new String[3][2];

       this.appLinks[0][0] = "Love Match";
       this.appLinks[1][0] = "Love Quotes SMS";
       this.appLinks[2][0] = "B'day Love Calculator";

       this.appLinks[0][1] = "http://store.ovi.com/content/301585";
       this.appLinks[1][1] = "http://store.ovi.com/content/304057";
       this.appLinks[2][1] = "http://store.ovi.com/content/302501";
                                      
    }

    /**
     * Element 0 must be an Image or null, and element 1 a String or null; any other type makes the
     * casts throw ClassCastException. A Vector with fewer than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void setAdData(Vector items) {

        this.topBanner = (Image)items.elementAt(0);

        // A null image leaves topOffset at its last value, so the rows do not move. A loaded image
        // pushes the heading and all rows down by its height.
        if (this.topBanner != null){
        this.topOffset = this.topBanner.getHeight();
        }


        this.topBannerUrl = (String) items.elementAt(1);

        this.bottomBanner = (Image) items.elementAt(0);
        // bottomBannerHeight raises the "more apps" button above the banner and defines the tap
        // band for focus 4.
        if (this.bottomBanner != null){
        this.bottomBannerHeight = this.bottomBanner.getHeight();
        }
        this.bottomBannerUrl = (String) items.elementAt(1);
        // Repaints so the new banners, and the rows shifted by topOffset, appear without waiting
        // for a key press.
        repaint();
     }

    /**
     * Does nothing, so the banners stay null and keyPressed keeps to the four-stop cycle 0–3.
     */
    public final void useDefaultAds() {       
    }

    /**
     * Each call starts a separate thread, so rapid taps can run several ItemLoaderTask instances
     * at once.
     */
    private void startItemLoader() {
        (new Thread(new ItemLoaderTask(this))).start();
    }

    /**
     * Static accessor that lets other classes in the package reach the private loader field of a
     * given canvas.
     */
    static UserAgentLoader getLoader(OtherAppsCanvas otherApps) {
        return otherApps.loader;
    }

    /**
     * Sizes come from the current screen. For a 176×208 screen, icons are (int)(208×0.0935)=19 px
     * square and the button is (int)(176×0.36111)=63 by (int)(208×0.08)=16. If one createImage
     * call throws IOException, the images loaded before it keep their new versions and the rest
     * keep their previous values (null on the first call).
     */
    private void loadImages() {
        try {
            this.firstIcon = scaleImage(Image.createImage("/" + resourceDir + "/1.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.secondIcon = scaleImage(Image.createImage("/" + resourceDir + "/2.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.thirdIcon = scaleImage(Image.createImage("/" + resourceDir + "/3.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.firstSelectedIcon = scaleImage(Image.createImage("/" + resourceDir + "/1s.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.secondSelectedIcon = scaleImage(Image.createImage("/" + resourceDir + "/2s.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.thirdSelectedIcon = scaleImage(Image.createImage("/" + resourceDir + "/3s.png"), (int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
            this.moreAppsButton = scaleImage(Image.createImage("/" + resourceDir + "/4.png"), (int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));
            this.moreAppsSelectedButton = scaleImage(Image.createImage("/" + resourceDir + "/4s.png"), (int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));

        } catch (IOException e) {
            final Alert error = new Alert("Error occurred", "Error occurred", null, AlertType.INFO);
            error.setTimeout(5000);
        }
    }

    // nearest-neighbour resize, stepping through the source with integer quotients and carried remainders
    private static Image scaleImage(Image image, int width, int height) {
        // getRGB copies the whole source into a packed array whose scan length is the source
        // width, so index y×W+x addresses pixel (x,y).
        int[] sourceRgb = new int[image.getHeight() * image.getWidth()];
        image.getRGB(sourceRgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        int[] rgb = new int[width * height];

        // Over one target row, the inner loop advances offset by columnStep×width plus
        // columnRemainder carries, which is exactly one source width. rowSkip adds the further
        // (H/height − 1) rows so each target row steps H/height source rows. width and height must
        // be positive, or these divisions throw ArithmeticException.
        int rowSkip = (image.getHeight() / height) * image.getWidth() - image.getWidth();
        int rowRemainder = image.getHeight() % height;
        int columnStep = image.getWidth() / width;
        int columnRemainder = image.getWidth() % width;
        int targetIndex = 0;
        int offset = 0;
        int rowCarry = 0;

        int row, column, columnCarry;
        // Example, 40×40 to 19×19: columnStep=2 and columnRemainder=2, so each row moves 38+2=40.
        // rowSkip=40 and rowRemainder=2; rowCarry reaches 20 after row 9 and 19 after row 18,
        // adding one extra row each time, for 19×2+2=40 rows in total.
        for (row = 0; row < height; row++) {
            // columnCarry restarts on every row, but rowCarry accumulates across the whole image.
            columnCarry = 0;
            for (column = 0; column < width; column++) {
                rgb[targetIndex++] = sourceRgb[offset];
                offset += columnStep;
                columnCarry += columnRemainder;
                if (columnCarry >= width) {
                    columnCarry -= width;
                    offset++;
                }
            }

            offset += rowSkip;
            rowCarry += rowRemainder;
            if (rowCarry >= height) {
                rowCarry -= height;
                offset += image.getWidth();
            }
        }
        // Passing false for processAlpha makes every pixel fully opaque, so transparent areas of
        // the PNGs lose their transparency.
        return Image.createRGBImage(rgb, width, height, false);
    }

    /**
     * Row i's top edge is topOffset + font height + 20 + i × icon height. With no banner, a 12-px
     * font and 19-px icons, the rows start at 32, 51 and 70. pointerPressed uses the same formula,
     * so the two must change together.
     */
    public final void paint(Graphics g) {
        System.out.println("Screen Width: " + getWidth());
        System.out.println("Screen Height: " + getHeight());

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if (this.sizeSupported) {

        // This holds for every value keyPressed and pointerPressed ever assign, so icons and the
        // button are drawn on every supported repaint.
        if (selectedIndex == 0 || selectedIndex == 1 || selectedIndex == 2 || selectedIndex == 3 || selectedIndex == 4 || selectedIndex == 5) {

            if (selectedIndex == 0) {
                // The x position is half the icon width with HCENTER, which puts the icon's left
                // edge at x 0.
                g.drawImage(this.firstSelectedIcon, this.firstSelectedIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 0 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(this.firstIcon, this.firstIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 0 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            }
            if (selectedIndex == 1) {
                g.drawImage(this.secondSelectedIcon, this.secondSelectedIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 1 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(this.secondIcon, this.secondIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 1 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            }
            if (selectedIndex == 2) {
                g.drawImage(this.thirdSelectedIcon, this.thirdSelectedIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 2 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(this.thirdIcon, this.thirdIcon.getWidth() / 2, topOffset+((this.font.getHeight() + 20 + 2 * firstIcon.getHeight())), Graphics.TOP | Graphics.HCENTER);
            }
            if (selectedIndex == 3) {
                // The button is centred horizontally, and its bottom edge meets the top of the
                // bottom banner area, or the screen bottom when no banner is loaded.
                g.drawImage(this.moreAppsSelectedButton, this.screenWidth / 2, this.screenHeight - this.bottomBannerHeight - this.moreAppsButton.getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(this.moreAppsButton, this.screenWidth / 2, this.screenHeight - this.bottomBannerHeight - this.moreAppsButton.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }

        }
        // A focused top banner gets a pale yellow strip 4 px taller than the image, and the banner
        // is drawn 2 px down inside it as a highlight border.
        if (selectedIndex == 5) {
            g.setColor(250, 250, 216);
            g.fillRect(0, 0, this.topBanner.getWidth(), this.topBanner.getHeight() + 4);
            g.drawImage(this.topBanner, 0, 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.bottomBanner, 0, this.screenHeight - this.bottomBanner.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        // For the focused bottom banner, the strip and the image are both lifted 2 px from the
        // screen bottom to frame the banner the same way.
        if (selectedIndex == 4) {
            g.setColor(250, 250, 216);
            g.fillRect(0, this.screenHeight - this.bottomBanner.getHeight() - 4, this.bottomBanner.getWidth(), this.bottomBanner.getHeight() + 2);
            g.drawImage(this.bottomBanner, 0, this.screenHeight - this.bottomBanner.getHeight() - 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(this.topBanner, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        // Unfocused banners are drawn flush with the top and bottom edges, each only if it has
        // been loaded.
        if (selectedIndex != 4 && selectedIndex != 5) {
            if (this.bottomBanner != null) {
                g.drawImage(this.bottomBanner, 0, this.screenHeight - this.bottomBanner.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
            if (this.topBanner != null) {
                g.drawImage(this.topBanner, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
        }

        // The focused row's label is yellow and the others are white. Focus 3, 4 or 5 leaves all
        // three labels white.
        if (selectedIndex == 0) {

            g.setColor(255, 255, 0);
            // Labels start 10 px to the right of the icon column and share each row's top edge
            // with its icon.
            g.drawString(this.appLinks[0][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[1][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[2][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else if (selectedIndex == 1) {
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[0][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 0);
            g.drawString(this.appLinks[1][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[2][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else if (selectedIndex == 2) {
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[0][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[1][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 0);
            g.drawString(this.appLinks[2][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else if (selectedIndex == 4) {
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[0][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[1][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[2][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else if (selectedIndex == 3) {
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[0][0],this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[1][0],this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[2][0],this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        } else if (selectedIndex == 5) {
            g.setColor(255, 255, 255);
            g.drawString(this.appLinks[0][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (0 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[1][0], this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (1 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
            g.drawString(this.appLinks[2][0],this.firstSelectedIcon.getWidth()+ 10, topOffset+(this.font.getHeight() + 20 + (2 * this.firstIcon.getHeight())), Graphics.TOP | Graphics.LEFT);
        }


            // The heading is drawn last, 5 px below any top banner, so it sits above the rows,
            // which begin a font height plus 20 px further down.
            g.setColor(255, 255, 255);
            g.setFont(this.font);
            g.drawString("Try our other Apps", this.screenWidth / 2, topOffset+5, Graphics.TOP | Graphics.HCENTER);

        }else{

        // Unsupported screens get a plain blue background and one large monospace line; no icons
        // or banners are drawn.
        g.setColor(25, 132, 185);
        g.fillRect(0,0, this.screenWidth, this.screenHeight);
        g.setColor(255,255,255);
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        g.setFont(font);
        g.drawString("SIZE NOT SUPPORTED", 2, 10, Graphics.TOP|Graphics.LEFT);

    }
    }

    /**
     * Each band is open at both ends, so a tap exactly on a boundary or at x 0 selects nothing.
     * The band for focus 5 is empty while topOffset is 0, and the band for focus 4 is empty while
     * bottomBannerHeight is 0. A hit only records the selection and starts an ItemLoaderTask; this
     * method neither repaints nor calls platformRequest.
     */
    protected final void pointerPressed(int x, int y) {

        if (this.sizeSupported) {

            if (x > 0 && x < this.screenWidth && y > topOffset+((this.font.getHeight() + 20 + 0 * this.firstIcon.getHeight())) && y < topOffset+((this.font.getHeight() + 20 + 1 * this.firstIcon.getHeight()))) {
                selectedIndex = 0;
                startItemLoader();
            }
            if (x > 0 && x < this.screenWidth && y > topOffset+((this.font.getHeight() + 20 + 1 * this.firstIcon.getHeight())) && y < topOffset+((this.font.getHeight() + 20 + 2 * this.firstIcon.getHeight()))) {
                selectedIndex = 1;
                startItemLoader();
            }
            if (x > 0 && x < this.screenWidth && y > topOffset+((this.font.getHeight() + 20 + 2 * this.firstIcon.getHeight())) && y < topOffset+((this.font.getHeight() + 20 + 3 * this.firstIcon.getHeight()))) {
                selectedIndex = 2;
                startItemLoader();
            }
            // The button band spans the button's height, from its top edge to the top of the
            // bottom banner area.
            if (x > 0 && x < this.screenWidth && y > this.screenHeight - this.bottomBannerHeight - this.moreAppsButton.getHeight() && y < this.screenHeight - this.bottomBannerHeight) {
                selectedIndex = 3;
                startItemLoader();
            }
            if (x > 0 && x < this.screenWidth && y > this.screenHeight - this.bottomBannerHeight && y < this.screenHeight) {
                selectedIndex = 4;
                startItemLoader();
            }
            if (x > 0 && x < this.screenWidth && y > 0 && y <  topOffset ) {
                selectedIndex = 5;
                startItemLoader();
            }
        }
        // On unsupported screens, a tap anywhere ends the MIDlet.
        if (!this.sizeSupported) {
            this.midlet.notifyDestroyed();
        }
    }

    /**
     * Key code -2 moves focus forward and -1 moves it backward, through a cycle chosen by which
     * banners exist. With no banners the cycle is 0→1→2→3→0; with only the top banner it is
     * 0→1→2→3→5→0; with only the bottom banner it is 0→1→2→3→4→0; with both it is 0→1→2→3→4→5→0.
     * Key code -5 acts on the focused entry, and key code -7 ends the MIDlet.
     */
    protected final void keyPressed(int keyCode) {
        if (this.sizeSupported) {


            switch (keyCode) {
                case -7:
                    this.midlet.notifyDestroyed();
                    break;
                case -2:
                    // The banner fields do not change during this call, so exactly one of these
                    // four blocks applies to each key press.
                    if (this.topBanner == null && this.bottomBanner == null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 3) {
                            this.selectedIndex = 0;
                        }
                    }
                    if (this.topBanner != null && this.bottomBanner == null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 5) {
                            this.selectedIndex = 0;
                        }else if (this.selectedIndex == 3) {
                            this.selectedIndex = 5;
                        }
                    }
                    if (this.topBanner == null && this.bottomBanner != null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 4) {
                            this.selectedIndex = 0;
                        }else if (this.selectedIndex == 3) {
                            this.selectedIndex = 4;
                        }
                    }
                    if (this.topBanner != null && this.bottomBanner != null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 3) {
                            this.selectedIndex = 4;
                        } else if (this.selectedIndex == 4) {
                            this.selectedIndex = 5;
                        } else if (this.selectedIndex == 5) {
                            this.selectedIndex = 0;
                        }


                    }
                    break;
                case -1:
                    // Each backward step reverses the matching forward cycle, so from 0 focus
                    // wraps to the last stop: 3, 5, 4 or 5, depending on which banners exist.
                    if (this.topBanner == null && this.bottomBanner == null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 3) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 0;
                        }
                    }
                    if (this.topBanner != null && this.bottomBanner == null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 5;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 0;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 5) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 3) {
                            this.selectedIndex = 2;
                        }
                    }
                    if (this.topBanner == null && this.bottomBanner != null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 4;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 0;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 4) {
                            this.selectedIndex = 3;
                        }else if (this.selectedIndex == 3) {
                            this.selectedIndex = 2;
                        }
                    }
                    if (this.topBanner != null && this.bottomBanner != null) {
                        if (this.selectedIndex == 0) {
                            this.selectedIndex = 5;
                        } else if (this.selectedIndex == 1) {
                            this.selectedIndex = 0;
                        } else if (this.selectedIndex == 2) {
                            this.selectedIndex = 1;
                        } else if (this.selectedIndex == 3) {
                            this.selectedIndex = 2;
                        } else if (this.selectedIndex == 4) {
                            this.selectedIndex = 3;
                        } else if (this.selectedIndex == 5) {
                            this.selectedIndex = 4;
                        }


                    }
                    break;
                case -5:
                    // Exceptions from platformRequest, such as an unreachable link, are caught and
                    // only printed, so the menu stays open.
                    if (this.selectedIndex == 0) {
                        try {
                            this.midlet.platformRequest(this.appLinks[0][1]);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    } else if (selectedIndex == 1) {
                        try {
                            this.midlet.platformRequest(this.appLinks[1][1]);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    } else if (selectedIndex == 2) {
                        try {
                            this.midlet.platformRequest(this.appLinks[2][1]);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }else if (selectedIndex == 5) {
                        try {
                            this.midlet.platformRequest(this.topBannerUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }else if (selectedIndex == 4) {
                        try {
                            this.midlet.platformRequest(this.bottomBannerUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }else if (selectedIndex == 3) {
                        // Fire on the "more apps" button ends the MIDlet instead of opening a
                        // link.
                        this.midlet.notifyDestroyed();
                    }
                    break;
            }
            // Every key on a supported screen repaints, including codes that change nothing.
            repaint();
        }
        // On unsupported screens, any key ends the MIDlet.
        if (!sizeSupported) {
            this.midlet.notifyDestroyed();
        }
    }
  
   
    /**
     * The focused stop, from 0 to 5; it starts at row 0 and is read by paint and by the fire-key
     * branch of keyPressed.
     */
    private int selectedIndex;
    private int screenWidth;
    private int screenHeight;
    /**
     * Stays 0 until setAdData loads a bottom banner, which leaves the button resting on the screen
     * bottom.
     */
    private int bottomBannerHeight;   
    /**
     * Height of the top banner, added to every row position and to the heading; it stays 0 while
     * no top banner is loaded.
     */
    private int topOffset = 0;
    /**
     * Small monospace font whose height sets the gap above the first row in both paint and
     * pointerPressed.
     */
    private Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    private MIDlet midlet;
    private UserAgentLoader loader = null;

    { // Initializer block
        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        this.selectedIndex = 0;
        this.bottomBannerHeight = 0;
     }
}
