/*
 * Drives a paged cover flow: item pages held in a CoverFlowPage, a centred row of one indicator
 * per page, and a slider sprite that glides onto the current page's indicator. onTouch records the
 * x of a press; on release, a long horizontal drag starts a page change or an end-of-range bounce,
 * and a short one is handed to the pages as an item selection. Page changes are animation
 * modifiers built by loadAnimation, whose finish listeners call onFinish to load the new page,
 * play its entry animation, advance currentWorld and move the slider. Expected call order: a
 * constructor, setLayout, addScroll or addScrollSprite, then setPathList or setPathForm before
 * touches arrive.
 */
package com.talvovex.commonlibrary.ui.coverflow;

import com.talvovex.commonlibrary.game.MBaseGameActivity;
import com.talvovex.commonlibrary.util.MUtil;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Paged cover flow that swipes between pages of items, with a row of page indicators and a slider
 * that marks the current page; style CVStyle.SLIDE slides the pages, any other style fades them.
 */
public class ReloadCoverFlow {

    public int CAMERA_WIDTH;
    public int CAMERA_HEIGHT;
    public float worldCenterX = 0;
    public float worldCenterY = 0;
    /**
     * Screen y below which touches are swallowed by onTouch; stays 0 until setLayout runs.
     */
    private float yAsisLimited;
    private float sliderPadX;
    private float sliderPadY;
    private CoverFlowPage mPages;
    private int style;
    public float downX;
    private float worldWidth;
    /**
     * Zero-based index of the page on screen; changed only by onFinish, and it indexes the
     * indicator array.
     */
    private int currentWorld;
    private AlphaModifier fade_in;
    private SequenceEntityModifier fade_pre;
    private MoveXModifier slide_nextPageMoveIn;
    private MoveXModifier slide_prePageMoveIn;
    private MoveXModifier slide_next;
    private MoveXModifier slide_pre;
    /**
     * End-of-range bounce animations for slide style; they are rebuilt after every swipe so each
     * run gets unused modifier instances.
     */
    private SequenceEntityModifier slide_haftWayNext;
    private SequenceEntityModifier slide_haftWayBack;
    private SequenceEntityModifier fade_next;
    private SequenceEntityModifier fade_haftWay;
    private Sprite slider;
    private Sprite[] indicater;
    public Scene myScene;
    public Sprite mySprite;
    /**
     * Horizontal spacing in pixels between neighbouring page indicators.
     */
    private static final int indicateDistance = 26;
    private int totalItems;
    private int numOfPages;

    private String[] paths;

    // Constructor
    public ReloadCoverFlow(MBaseGameActivity game, Scene scene, int totalItems,
            int numOfItem, String path_sample, int _style) {
        myScene = scene;
        this.totalItems = totalItems;
        // Ceiling division giving the page count; for example 10 items at 4 per page gives
        // (10-2)/4 + 1 = 3 pages, and a numOfItem of 0 throws ArithmeticException.
        numOfPages = ((totalItems - totalItems % numOfItem) / numOfItem)
                + ((totalItems % numOfItem == 0) ? 0 : 1);
        CAMERA_WIDTH = game.CAMERA_WIDTH;
        CAMERA_HEIGHT = game.CAMERA_HEIGHT;
        mPages = new CoverFlowPage(game, scene, numOfItem, path_sample);
        style = _style;
    }

    /**
     * Sprite-hosted variant: myScene stays null here, so the indicators must be attached with
     * addScrollSprite rather than addScroll.
     */
    public ReloadCoverFlow(MBaseGameActivity game, Sprite sprite, int totalItems,
            int numOfItem, String path_sample, int _style) {
        mySprite = sprite;
        this.totalItems = totalItems;
        numOfPages = ((totalItems - totalItems % numOfItem) / numOfItem)
                + ((totalItems % numOfItem == 0) ? 0 : 1);
        CAMERA_WIDTH = game.CAMERA_WIDTH;
        CAMERA_HEIGHT = game.CAMERA_HEIGHT;
        mPages = new CoverFlowPage(game, sprite, numOfItem, path_sample);
        style = _style;
    }

    public void setLayout(int row, int col, float paddingTop,
            float paddingBottom, float paddingLeft, float paddingRight) {
        mPages.setLayout(row, col, paddingTop, paddingBottom, paddingLeft,
                paddingRight);
        // For example a 480 px tall camera with 80 px bottom padding stops page touches at y =
        // 400.
        yAsisLimited = CAMERA_HEIGHT - paddingBottom;
    }

    public void addScroll(TextureRegion sliderTR, TextureRegion indicateTR,
            float scalY) {
        initCF(sliderTR, indicateTR, scalY);
    }

    public void addScrollSprite(TextureRegion sliderTR,
            TextureRegion indicateTR, float scalY) {
        initCFSprite(sliderTR, indicateTR, scalY);
    }

    // Loading
    private void initCF(TextureRegion sliderTR, TextureRegion indicateTR,
            float scalY) {
        currentWorld = 0;
        // draw indicater
        indicater = new Sprite[numOfPages];
        // The indicator row is centred horizontally; 5 pages span 130 px, so on a 480 px camera
        // the first indicator sits at x = 175, 60 px above the bottom edge.
        float totalLength = indicater.length * indicateDistance;
        float startX = (CAMERA_WIDTH - totalLength) * .5f;
        float startY = CAMERA_HEIGHT - 60;
        for (int i = 0; i < indicater.length; i++) {
            indicater[i] = new Sprite(i * indicateDistance + startX, startY,
                    indicateTR);
            indicater[i].setScaleY(scalY);
            myScene.attachChild(indicater[i]);
        }

        // draw slider
        slider = new Sprite(0, 0, sliderTR);
        slider.setScaleY(scalY);
        myScene.attachChild(slider);
        // Half the size difference between slider and indicator, subtracted from an indicator's
        // position to centre the slider over it; a 40 px slider over a 20 px indicator gives 10.
        sliderPadX = (sliderTR.getWidth() - indicateTR.getWidth()) * .5f;
        sliderPadY = (sliderTR.getHeight() - indicateTR.getHeight()) * .5f;
        // A full camera width is the distance a page slides off screen.
        worldWidth = CAMERA_WIDTH;
        // Both setSliderPos and loadAnimation read fields set above, so they must run after them.
        setSliderPos();
        loadAnimation();
    }

    private void initCFSprite(TextureRegion sliderTR,
            TextureRegion indicateTR, float scalY) {
        currentWorld = 0;
        // draw indicater
        indicater = new Sprite[numOfPages];
        float totalLength = indicater.length * indicateDistance;
        float startX = (CAMERA_WIDTH - totalLength) * .5f;
        float startY = CAMERA_HEIGHT - 60;
        for (int i = 0; i < indicater.length; i++) {
            indicater[i] = new Sprite(i * indicateDistance + startX, startY,
                    indicateTR);
            indicater[i].setScaleY(scalY);
            mySprite.attachChild(indicater[i]);
        }

        // draw slider
        slider = new Sprite(0, 0, sliderTR);
        slider.setScaleY(scalY);
        mySprite.attachChild(slider);
        sliderPadX = (sliderTR.getWidth() - indicateTR.getWidth()) * .5f;
        sliderPadY = (sliderTR.getHeight() - indicateTR.getHeight()) * .5f;
        worldWidth = CAMERA_WIDTH;
        setSliderPos();
        loadAnimation();
    }

    /**
     * Moves the slider over 0.3 s from wherever it currently is to the indicator of currentWorld,
     * dropping any unfinished move first so rapid page changes do not stack.
     */
    private void setSliderPos() {
        float pX = indicater[currentWorld].getX() - sliderPadX;
        float pY = indicater[currentWorld].getY() - sliderPadY;
        slider.clearEntityModifiers();
        slider.registerEntityModifier(new MoveModifier(0.3f, slider.getX(), pX,
                slider.getY(), pY));
    }

    public void hideScroll() {
        for (int i = 0; i < indicater.length; i++) {
            MUtil.invisibleEntity(indicater[i]);
        }

        MUtil.invisibleEntity(slider);
    }

    public void showScroll() {
        for (int i = 0; i < indicater.length; i++) {
            MUtil.visibleEntity(indicater[i]);
        }

        MUtil.visibleEntity(slider);
    }

    public boolean onTouch(Scene s, TouchEvent event) {
        // In sprite-hosted mode every scene passes this check; when the scene does not match in
        // scene mode the touch is still reported as handled.
        if (s == myScene || mySprite != null) {
            if (event.getY() > yAsisLimited) {
                return true;
            }
            switch (event.getAction()) {
            case TouchEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case TouchEvent.ACTION_UP:
                float distanceX = event.getX() - downX;
                // Compares squared distance with 250, so a drag must exceed about 15.8 px
                // horizontally to count as a swipe.
                if (distanceX * distanceX > 50 * 5) {
                    boolean swipeRight = distanceX > 0;
                    if (swipeRight) {
                        // A rightward swipe on the first page, or a leftward one on the last,
                        // bounces instead of changing page.
                        if (currentWorld <= 0) {
                            halfWayBack();
                        } else {
                            back();
                        }
                    } else {
                        if (currentWorld >= numOfPages - 1) {
                            halfWayNext();
                        } else {
                            next();
                        }
                    }
                    // Rebuilds all modifiers after one has been registered; the listeners read the
                    // move-in and fade-in fields only when they fire, so they pick up these fresh
                    // instances.
                    loadAnimation();
                } else {
                    // A short drag is a tap: the pages resolve which item lies under the point on
                    // the current page, and this is the only path that returns false.
                    mPages.selectItem(event.getX(), event.getY(), currentWorld);
                    return false;
                }
                break;
            }
            return true;
        }
        return true;
    }

    private void halfWayBack() {
        // Clearing first keeps a running page animation from combining with the bounce.
        mPages.clearEntityModifiers();
        switch (style) {
        case CVStyle.SLIDE:
            mPages.registerEntityModifier(slide_haftWayBack);
            break;
        default:
            mPages.registerEntityModifier(fade_haftWay);
            break;
        }

    }

    private void halfWayNext() {
        mPages.clearEntityModifiers();
        switch (style) {
        case CVStyle.SLIDE:
            mPages.registerEntityModifier(slide_haftWayNext);
            break;
        default:
            mPages.registerEntityModifier(fade_haftWay);
            break;
        }
    }

    /**
     * Starts the outgoing animation only; the page index changes later, when its listener calls
     * onFinish with -1.
     */
    private void back() {
        mPages.clearEntityModifiers();
        switch (style) {
        case CVStyle.SLIDE:
            mPages.registerEntityModifier(slide_pre);
            break;
        default:
            mPages.registerEntityModifier(fade_pre);
            break;
        }
    }

    private void next() {
        mPages.clearEntityModifiers();
        switch (style) {
        case CVStyle.SLIDE:
            mPages.registerEntityModifier(slide_next);
            break;
        default:
            mPages.registerEntityModifier(fade_next);
            break;
        }
    }

    /**
     * dir is +1 or -1; the page at currentWorld + dir is loaded before the index moves, and
     * setSliderPos must come after the increment because it reads currentWorld.
     */
    private void onFinish(int dir, IEntityModifier mdf) {
        mPages.loadPage(currentWorld + dir, totalItems, paths);
        mPages.registerEntityModifier(mdf);
        currentWorld += dir;
        setSliderPos();
    }

    private void loadAnimation() {
        switch (style) {
        case CVStyle.SLIDE:
            // Slide bounce: the pages shift 30% of the camera width (144 px on a 480 px camera)
            // and return, 0.25 s each way.
            slide_haftWayBack = new SequenceEntityModifier(new MoveXModifier(
                    0.25f, worldCenterX, CAMERA_WIDTH * .3f), new MoveXModifier(
                    .25f, CAMERA_WIDTH * .3f, worldCenterX));
            slide_haftWayNext = new SequenceEntityModifier(new MoveXModifier(
                    0.25f, worldCenterX, -CAMERA_WIDTH * .3f),
                    new MoveXModifier(.25f, -CAMERA_WIDTH * .3f, worldCenterX));
            // The next page enters from the right edge and the previous one from a full width off
            // the left, each settling at worldCenterX in 0.3 s.
            slide_nextPageMoveIn = new MoveXModifier(.3f, CAMERA_WIDTH,
                    worldCenterX);
            slide_prePageMoveIn = new MoveXModifier(.3f, -worldWidth,
                    worldCenterX);
            // Outgoing next slides left by a full width; outgoing previous slides right to the
            // camera width.
            slide_next = new MoveXModifier(.3f, worldCenterX, -worldWidth,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                            onFinish(1, slide_nextPageMoveIn);
                        }
                    });
            slide_pre = new MoveXModifier(.3f, worldCenterX, CAMERA_WIDTH,
                    new IEntityModifier.IEntityModifierListener() {
                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                            onFinish(-1, slide_prePageMoveIn);
                        }
                    });
            break;
        default:
            // Fade bounce dips alpha to 0.5 and back over 1 s in total.
            fade_haftWay = new SequenceEntityModifier(new AlphaModifier(.5f,
                    1, .5f), new AlphaModifier(.5f, .5f, 1));
            fade_in = new AlphaModifier(1, 0, 1);
            // Fade page change: a 0.3 s pause, a 1 s fade to transparent, then onFinish swaps the
            // content and fade_in restores full alpha over 1 s.
            fade_next = new SequenceEntityModifier(new DelayModifier(.3f),
                    new AlphaModifier(1, 1, 0, new IEntityModifier.IEntityModifierListener() {

                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                            onFinish(1, fade_in);
                        }
                    }));

            fade_pre = new SequenceEntityModifier(new DelayModifier(.3f),
                    new AlphaModifier(1, 1, 0, new IEntityModifier.IEntityModifierListener() {

                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                            onFinish(-1, fade_in);
                        }

                    }));
            break;
        }
    }

    /**
     * Returns the page container itself, not an index; getCurrentWorldIndex gives the index.
     */
    public BaseRectangle currentWorld() {
        return mPages;
    }

    /**
     * A negative index from the pages means nothing is selected.
     */
    public boolean hasSelectedItem() {
        return getSelectedItem() >= 0;
    }

    public int getCurrentWorldIndex() {
        return currentWorld;
    }

    public int getSelectedItem() {
        return mPages.getSeletedItem();
    }

    public Sprite getSelectedSprite() {
        return mPages.getSelectSprite();
    }

    /**
     * Supplies one path per item and fills the first page from it; onFinish reuses this array on
     * every page change.
     */
    public void setPathList(String[] listPath) {
        paths = listPath;
        mPages.loadPage(0, totalItems, paths);
    }
    
    public void setPathForm(String form){
        setPathForm(form, 0);
    }

    /**
     * Builds paths by appending a running number to form; for example form "img_" with start 1
     * yields "img_1", "img_2" and so on, one per item.
     */
    public void setPathForm(String form, int start) {
        paths = new String[totalItems]; 
        for(int i=0;i<paths.length;i++){
            paths[i] = form + (i+start);
        }        
        mPages.loadPage(0, totalItems, paths);
    }
}
