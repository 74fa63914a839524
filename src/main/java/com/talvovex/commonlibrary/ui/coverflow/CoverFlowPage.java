/*
 * A tiny rectangle that holds one page of a paged thumbnail grid. The page has a fixed number of
 * slots, each with its own 512x512 texture atlas and sprite. Constructors create and load each
 * atlas and draw a sample image into it, then attach the page to a scene or to a sprite.
 * loadPage() redraws the atlases with one page's images and freezes the empty slots. setLayout()
 * arranges the slots in a grid, and selectItem() turns a touch point into an index across all
 * pages. loadPage() must run before selectItem() can match anything, because totalItemsThisPage
 * starts at 0.
 */
package com.talvovex.commonlibrary.ui.coverflow;

import javax.microedition.khronos.opengles.GL10;

import com.talvovex.commonlibrary.game.MBaseGameActivity;
import com.talvovex.commonlibrary.util.MUtil;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CoverFlowPage extends Rectangle {

	/**
	 * One atlas per slot, reused for every page; regions and thumbnails are indexed the same way.
	 */
	private BitmapTextureAtlas[] textures;
	private TextureRegion[] regions;
	public Sprite[] thumbnails;
	public Sprite selectedSprite;
	/**
	 * Index across all pages, or -1 after a selectItem() call that hit no slot.
	 */
	private int selectedItem;
	private int numOfItemsEachPage;
	private MBaseGameActivity game;
	/**
	 * Number of slots filled on the current page; 0 until loadPage() runs.
	 */
	private int totalItemsThisPage;

	/**
	 * Tạo 1 coverflow không gắn vào sprite
	 * 
	 * @param game
	 * @param scene
	 * @param numOfItems
	 * @param sample
	 */
	public CoverFlowPage(MBaseGameActivity game, Scene scene, int numOfItems, String sample) {
		// A 0.1 by 0.1 rectangle at the origin; it mainly groups the thumbnails and passes alpha
		// changes on to them.
		super(0, 0, 0.1f, 0.1f);
		this.game = game;
		this.numOfItemsEachPage = numOfItems;
		textures = new BitmapTextureAtlas[numOfItems];

		for (int i = 0; i < textures.length; i++) {
			textures[i] = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			game.loadTexture(textures[i]);
		}
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		regions = new TextureRegion[textures.length];
		thumbnails = new Sprite[regions.length];
		for (int i = 0; i < textures.length; i++) {
			// Each thumbnail takes its region, and so its size, from the sample image.
			regions[i] = game.createTextureRegion(sample, textures[i]);
			// Every slot starts at (10, 10) until setLayout() positions it.
			thumbnails[i] = new Sprite(10, 10, regions[i]);
			thumbnails[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.attachChild(thumbnails[i]);
		}
		scene.attachChild(this);
	}

	/**
	 * Tạo 1 coverflow gắn vào sprite
	 * 
	 * @param game
	 * @param sprite
	 * @param numOfItems
	 * @param sample
	 */
	public CoverFlowPage(MBaseGameActivity game, Sprite sprite, int numOfItems, String sample) {
		super(0, 0, 0.1f, 0.1f);
		this.game = game;
		this.numOfItemsEachPage = numOfItems;
		textures = new BitmapTextureAtlas[numOfItems];

		for (int i = 0; i < textures.length; i++) {
			textures[i] = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			game.loadTexture(textures[i]);
		}
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		regions = new TextureRegion[textures.length];
		thumbnails = new Sprite[regions.length];
		for (int i = 0; i < textures.length; i++) {
			regions[i] = game.createTextureRegion(sample, textures[i]);
			thumbnails[i] = new Sprite(10, 10, regions[i]);
			thumbnails[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.attachChild(thumbnails[i]);
		}
		// Attached under the given sprite, so the page moves with it.
		sprite.attachChild(this);
	}

	public void selectItem(float pX, float pY, int page) {
		selectedItem = -1;

		// Only filled slots are searched, and the first hit wins.
		for (int i = 0; i < totalItemsThisPage; i++) {
			if (thumbnails[i].contains(pX, pY)) {
				selectedSprite = thumbnails[i];
				selectedItem = i;
				break;
			}
		}

		// Converts the slot to an index across all pages: with 6 per page, slot 1 on page 2 gives
		// 13. A miss leaves selectedSprite at its previous hit.
		if (selectedItem >= 0) {
			selectedItem += numOfItemsEachPage * page;
		}
	}

	public int getSeletedItem() {
		return selectedItem;
	}

	public Sprite getSelectSprite() {
		return selectedSprite;
	}

	/**
	 * 
	 * @param page
	 *            : trang hiện tại
	 * @param totalItems
	 *            : tổng số item của cả tập
	 * @param paths
	 *            : đường dẫn đến các đối tượng
	 */
	public void loadPage(int page, int totalItems, String[] paths) {
		// With 14 items and 6 per page, page 2 gives min(14 - 12, 6) = 2. A page past the end
		// gives a negative count, so nothing is loaded and every slot is frozen.
		totalItemsThisPage = Math.min(totalItems - numOfItemsEachPage * page, this.numOfItemsEachPage);

		for (int i = 0; i < totalItemsThisPage; i++) {
			// The atlas is cleared first so that it holds only the new page's image.
			textures[i].clearTextureAtlasSources();
			game.createTextureRegion(paths[numOfItemsEachPage * page + i], textures[i]);
		}

		// Filled slots go through MUtil.unfreezeEntity and the rest through MUtil.freezeEntity, so
		// leftovers from a fuller page are covered.
		for (int i = 0; i < thumbnails.length; i++) {
			if (i < totalItemsThisPage) {
				MUtil.unfreezeEntity(thumbnails[i]);
			} else {
				MUtil.freezeEntity(thumbnails[i]);
			}
		}
	}

	public void setLayout(int row, int col, float topPadding, float bottomPadding, float leftPadding, float rigthPadding) {
		// The grid spans the camera minus the padding, row by row, with each thumbnail centred in
		// its cell and all slots assumed as large as slot 0. With width 800, padding 50 each side
		// and 3 columns, cells are 233.3 wide; a 200-wide thumbnail gets dx 16.7, and slot 4 lands
		// in column 1 of row 1.
		float w = game.CAMERA_WIDTH - leftPadding - rigthPadding;
		float h = game.CAMERA_HEIGHT - topPadding - bottomPadding;
		float areaW = w / col;
		float areaH = h / row;
		float dx = (areaW - thumbnails[0].getWidth()) * .5f;
		float dy = (areaH - thumbnails[0].getHeight()) * .5f;
		for (int i = 0; i < thumbnails.length; i++) {
			thumbnails[i].setPosition(i % col * areaW + leftPadding + dx, i / col * areaH + topPadding + dy);
		}
	}

	@Override
	public void setAlpha(float pAlpha) {
		// Fading the page also fades every thumbnail, because each one gets the same alpha.
		super.setAlpha(pAlpha);
		for (int i = 0; i < thumbnails.length; i++) {
			thumbnails[i].setAlpha(pAlpha);
		}
	}
}
