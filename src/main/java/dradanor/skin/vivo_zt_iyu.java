/*
 * Shows a four-page screen whose tab strip is recoloured to mark the current page, with a
 * three-column grid of preview images on the first page and fixed addresses loaded on the second
 * and third. onCreate inflates the layout, wires the click and page listeners, builds the pager
 * pages, binds the grid adapter and fills it from a hard-coded table of id and image pairs.
 * Tapping a grid image builds a resdetail link from that row's id. Tapping the download label
 * either asks for storage-write permission, or resolves the static url into a file link and name
 * and downloads it into a save folder under zhuye.path while a dialog shows progress, speed and
 * size. The download path uses fileName to reduce the resolved name and two to format the figures
 * it shows.
 */
package dradanor.skin;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.xt;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import dradanor.cc.zhuye;

public class vivo_zt_iyu extends iActivity {
    /**
     * Holds the download label's TextView, assigned in onCreate; being static, it refers to the
     * view of whichever screen ran onCreate last.
     */
    public static TextView down_wb;
    /**
     * Address that the download worker passes to the utils helper to get the file link and name;
     * it is read only when the worker runs, so it must hold a value before the download label is
     * tapped.
     */
    public static String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_zt_iyu);
        // Must follow setContentView, because the wiring looks up tx1, the four tab layouts, the
        // hdct1 pager and down_wb by id and casts them, so each of those ids has to exist in
        // R.layout.vivo_zt_iyu.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#fffafafa", 1);
        
        // These lookups fill the fields that the tab handlers page through and that
        // onHdPageSelected recolours; hd wraps the same hdct1 view that received the page listener
        // above.
        hd=st.hdct(R.id.hdct1);
        wb1=st.wb(R.id.wb1);
        wb2=st.wb(R.id.wb2);
        wb3=st.wb(R.id.wb3);
        wb4=st.wb(R.id.wb4);
        kp1=st.kp(R.id.kp1);
        kp2=st.kp(R.id.kp2);
        kp3=st.kp(R.id.kp3);
        kp4=st.kp(R.id.kp4);
        // cs and the layout array run in the same order, four each, and the code below treats
        // views[i] as the page built from the i-th layout: views[0] carries the grid, and views[1]
        // and views[2] carry the llq1 views.
        Class[] cs = new Class[]{vivo_1.class, vivo_2.class, vivo_3.class, vivo_4.class};
        View[] views = hd.jm(cs, new int[]{R.layout.vivo_1, R.layout.vivo_2, R.layout.vivo_3, R.layout.vivo_4});
        down_wb = st.wb(R.id.down_wb).st;
        
        // Pages 1 and 2 each look up their own llq1 view and pass a fixed address to zrwz; page 3
        // gets no setup here.
        st.llq(views[1], R.id.llq1).zrwz("http://dl.skinshare.example/nbbb5C");
		st.llq(views[2], R.id.llq1).zrwz("http://dl.skinshare.example/SCSCyT");
		
		// The adapter is kept in spq1 so that 加载数据 can fill it; getView runs for each bound row
		// and reads that row's values back by key.
		v7lb recyclerList = st.v7lb(views[0], R.id.v7lb1);
		spq1 = recyclerList.v7lbspq(vivo_list.class,R.layout.vivo_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter adapter, int position, View itemView)
				{
					sj.lb item = sj.lb(itemView);
				View view = item.lbxmst();
					// key -2 holds the resource id, key -1 the preview image
					final Object id = item.lbcfsj(-2);
					tx img = st.tx(view,  R.id.tx1);
					Object imgUrl = item.lbcfsj(-1);
					

                    ImageView imageView = img.st;
                    // The same mipmap serves as the placeholder while loading and as the error
                    // image, so a failed load leaves the placeholder look in place.
                    Glide.with(lei).load(imgUrl)
            .placeholder(R.mipmap.IMG_20231105_134734)
            .error(R.mipmap.IMG_20231105_134734)
            .into(imageView);

					img.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View clicked)
							{
									// Example: a row bound with id 100218705 yields a link ending
									// in &id=100218705; String.valueOf turns a null id into the
									// text null rather than throwing.
									final String link = "resdetail://resdetailhost?pkg=h5.share&restype=1&id="+String.valueOf(id);
									wl.fw(link);
							}

							
						
					});
				}
				
			});
			// Three columns: the 68 entries from 加载数据 fill 22 full rows and a last row of 2.
			GridLayoutManager manager=new GridLayoutManager(lei, 3);
			recyclerList.st.setLayoutManager(manager);
		  // Runs last because it writes into spq1, which is set only once the adapter above is
		  // built; calling it earlier would dereference a null field.
		  加载数据();
	  
      
    }

      
      /**
       * Rebuilds the grid from a fixed table: it calls sc on spq1 first, then j once per entry,
       * then sx once at the end. keys and every arr share length and order, with the id first and
       * the image address second, matching the -2 and -1 keys that getView reads back.
       */
      public void 加载数据()
      {
        
        int[] keys={-2, -1};
        spq1.sc();
		
		
		{
			// Each brace block gives arr its own scope, so the same name is reused for every
			// entry; the id stays a String here and becomes part of the click link through
			// String.valueOf.
			String[] arr={
			"100218705","https://s1.imagehub.cc/images/2025/04/12/40734c19dded7a5183a39f89ddd1cb2f.png"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100165439","https://s1.imagehub.cc/images/2025/04/12/730874af0a091a67e9a30957c18ed36b.png"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100219787","https://s1.imagehub.cc/images/2025/04/12/b1b8a95d5b556de70b11de4009e4db58.png"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100244056","https://s1.imagehub.cc/images/2025/04/13/77da2b023a01a79f43c31f8d4cf6c899.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100248584","https://s1.imagehub.cc/images/2025/04/13/8eed0b45fc0ab5892b9404cb1da0f101.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100253492","https://s1.imagehub.cc/images/2025/04/13/157d1d19c3fb0ba0d737ea744a381d51.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100203752","https://s1.imagehub.cc/images/2025/04/13/a7a5210c24c428f42073c294f13bcc22.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100168863","https://s1.imagehub.cc/images/2025/04/13/1d923316e539b9bc09fab89517e7deb5.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100169058","https://s1.imagehub.cc/images/2025/04/13/e26a969f5425a78e0ebae087ec6f4191.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100172753","https://s1.imagehub.cc/images/2025/04/13/7da0c2ccfe542653c594eb9e932ecc07.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100178018","https://s1.imagehub.cc/images/2025/04/13/27fd6087072301e2f2c9c997a2e140be.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100188940","https://s1.imagehub.cc/images/2025/04/13/8354cb4a1dee9490f86f2dff593f2534.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100189812","https://s1.imagehub.cc/images/2025/04/13/3aceec3db445d528d5154cf4e9b50481.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100197102","https://s1.imagehub.cc/images/2025/04/13/736dd8654ddf951f21a212c6f5fdb6ca.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100200159","https://s1.imagehub.cc/images/2025/04/13/082c61b04f6497dc41f299aa9dde1848.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100200544","https://s1.imagehub.cc/images/2025/04/13/e1f4dfcc1d3fa73cc33e186f15934f86.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100205570","https://s1.imagehub.cc/images/2025/04/13/7d9ab81d24d72436718cbaeb3eaecb8a.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100227897","https://s1.imagehub.cc/images/2025/04/13/a088b1d2a4c14abe7b5b1da6d896f708.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100239169","https://s1.imagehub.cc/images/2025/04/13/1217e7368fe0593d3ab2d51d19686829.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100239767","https://s1.imagehub.cc/images/2025/04/13/cce24c1b7733c0f8beb236368d3bc4a3.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100241322","https://s1.imagehub.cc/images/2025/04/13/ee767e264fff45cc7c0e3e8f4992ea38.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100148187","https://s1.imagehub.cc/images/2025/04/13/89fa230113d642a0536c25466e1d64b7.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100152083","https://s1.imagehub.cc/images/2025/04/13/cef411f01b7cddf62840feba6b755c2f.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100164905","https://s1.imagehub.cc/images/2025/04/13/1d94e3a1bec391a73146e00ca5a3539e.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100169863","https://s1.imagehub.cc/images/2025/04/13/f1fb20bbe3c1a750d194c801bf06e607.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100172677","https://s1.imagehub.cc/images/2025/04/13/2cb905174e97e6617bcfbedae02ae6ce.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100173029","https://s1.imagehub.cc/images/2025/04/13/ec099e5349c12e50fe0d7b64c89eb106.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100178344","https://s1.imagehub.cc/images/2025/04/13/a79037c905a5af5eb0e225171d0e0a1b.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100182435","https://s1.imagehub.cc/images/2025/04/13/9e2148a8a0544a7be362b0d7aff9c7ff.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100188612","https://s1.imagehub.cc/images/2025/04/13/05e9075f8166f37121cfa595b732e2d7.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100188886","https://s1.imagehub.cc/images/2025/04/13/be18c112ece50b328f8bfb41f459606e.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100190875","https://s1.imagehub.cc/images/2025/04/13/124457deb84de5af6ef0ae898d159a5a.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100192788","https://s1.imagehub.cc/images/2025/04/13/c96c456cbcabd8a6372f7b39421438bf.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100197125","https://s1.imagehub.cc/images/2025/04/13/b03b8bb1e68d1e02852199ba81016eaf.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100200086","https://s1.imagehub.cc/images/2025/04/13/be29083a2beb2e4a71eafa7f64a31e0c.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100203235","https://s1.imagehub.cc/images/2025/04/13/38b593416f5d20afd45896e025979dd0.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100203263","https://s1.imagehub.cc/images/2025/04/13/da08574e322b5fa877ff5ed01edd4e4f.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100211114","https://s1.imagehub.cc/images/2025/04/13/5f683efa73b0104cac8613bdd7ba3e57.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100222536","https://s1.imagehub.cc/images/2025/04/13/10b358d2e0a223b4732b2616559d3854.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100225960","https://s1.imagehub.cc/images/2025/04/13/cd10b15960443335a369060ca7dded2b.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100238118","https://s1.imagehub.cc/images/2025/04/13/cdc23eb79d7e89161b40d92f7088eeeb.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100238187","https://s1.imagehub.cc/images/2025/04/13/87d17f21bb6f5416f403dde840381f08.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100240589","https://s1.imagehub.cc/images/2025/04/13/ec8ee796dfd325dff00622c54b38f535.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100243328","https://s1.imagehub.cc/images/2025/04/13/f20efb1eca9b2e7d0226294c33e92c86.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100244946","https://s1.imagehub.cc/images/2025/04/13/1e521e3ae97b7207704fbd8dda13c8db.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100247481","https://s1.imagehub.cc/images/2025/04/13/3a9b957b0e8486ac557fd82a83c195e8.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100248318","https://s1.imagehub.cc/images/2025/04/13/d5bf1032c04dbf38eb837f444355b2cf.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100249728","https://s1.imagehub.cc/images/2025/04/13/41a4fe44f6c70e1a3f347ca0a57a220e.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100253065","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547164849737.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100188021","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547595543233.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100194263","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547595853451.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100198214","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547595636937.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100198216","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547595223472.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100198580","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596819797.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100199094","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596867691.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100228853","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596150078.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100236734","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596913078.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100235305","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596632766.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100235435","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596107442.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100240855","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596863585.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100244787","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596532249.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100248522","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596116305.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100252828","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596690558.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100153126","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596491800.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100189850","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596151804.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100183790","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596106442.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100188229","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596429194.jpg"
			};
			spq1.j(keys, arr);
		}
		{
			String[] arr={
			"100166027","http://ht.skinshare.example/zb_users/upload/2025/04/202504131744547596214975.jpg"
			};
			spq1.j(keys, arr);
		}
		// sx follows the last of the 68 j calls.
		spq1.sx();
	  }


      /**
       * Reduces a name to its last path element and returns null for null, empty, "." or "..",
       * which onDownloadClick treats as a failed lookup. Example: "dir/sub/skin.zip" becomes
       * "skin.zip", so the later join p + "/" + name lands directly in the save folder.
       */
      private static String fileName(String name)
      {
        if (name == null) {
            return null;
        }
        String base = new java.io.File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
      }

      /**
       * Formats a number with at most two decimals by cutting the text, not by rounding. Example:
       * 97.65625 splits into "97" and "65625", the first two characters of the decimal part are
       * kept, and the result is "97.65". Text without a dot gets ".00" appended. A decimal slice
       * that is empty, null or the text null also falls back to ".00".
       */
      public String two(double d)
      {
        String str=sj.zh().zstring(d);

        // keep at most two decimal places
        if (zf.cz(str, ".")) {
            // wsbf is the text after the dot and zsbf the text before it, as the rejoin two lines
            // down shows.
            String wsbf = zf.qc(str, ".", null);
            String zsbf = zf.qc(str, null, ".");
            str = !zf.dy(zf.qc(wsbf, 0, 2), "") && !zf.dy(zf.qc(wsbf, 0, 2), null) && !zf.dy(zf.qc(wsbf, 0, 2), "null") ? zsbf + "." + zf.qc(wsbf, 0, 2) : zsbf + ".00";
        } else {
            str = str + ".00";
        }
        return str;
      }
      
      /**
       * hd pages the screen. kp1 to kp4 and wb1 to wb4 are the tab pairs, index n belonging to
       * page n-1, and onHdPageSelected recolours them together.
       */
      public hdct hd;
      public kp kp1;
      public kp kp2;
      public kp kp3;
      public kp kp4;
      /**
       * Grid adapter built in onCreate and filled by 加载数据; it is null before onCreate assigns it.
       */
      public v7lb.UserAdapter spq1;
      public wb wb1;
      public wb wb2;
      public wb wb3;
      public wb wb4;
    
      
      /**
       * Both names alias the activity so that anonymous classes can pass it where a context is
       * needed, since this inside them means the inner object.
       */
      public final vivo_zt_iyu lei = this, 类 = this;
    



	/**
	 * Wires the activity layout: tx1 opens the web page, xxbj1, xxbj3, xxbj4 and xxbj5 map to tabs
	 * 1 to 4, the hdct1 pager reports page changes, and down_wb starts a download. The listener
	 * fields are initialised when the object is built, so they are non-null by the time this runs.
	 * __layoutIsLoaded is called only after every listener is set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity self, View rootView)
	{
		ImageView tx_1=(ImageView) findViewById(self, rootView, R.id.tx1);
		tx_1.setOnClickListener(tx1ClickListener);

		LinearLayout tab_1=(LinearLayout) findViewById(self, rootView, R.id.xxbj1);
		tab_1.setOnClickListener(tab1ClickListener);

		LinearLayout tab_2=(LinearLayout) findViewById(self, rootView, R.id.xxbj3);
		tab_2.setOnClickListener(tab2ClickListener);

		LinearLayout tab_3=(LinearLayout) findViewById(self, rootView, R.id.xxbj4);
		tab_3.setOnClickListener(tab3ClickListener);

		LinearLayout tab_4=(LinearLayout) findViewById(self, rootView, R.id.xxbj5);
		tab_4.setOnClickListener(tab4ClickListener);

		ViewPager vp_1=(ViewPager) findViewById(self, rootView, R.id.hdct1);
		vp_1.setOnPageChangeListener(pageChangeListener);

		TextView downWb=(TextView) findViewById(self, rootView, R.id.down_wb);
		downWb.setOnClickListener(downloadClickListener);
		__layoutIsLoaded(self, rootView);
	}

	/**
	 * Each listener field only forwards to a private handler through vivo_zt_iyu.this, which keeps
	 * the handling code out of the anonymous classes.
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onDownloadClick(view); 
		}
	};
	/**
	 * Only onPageSelected does any work; the two scroll callbacks reach empty methods.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() { 
		@Override public void onPageSelected(int position) { vivo_zt_iyu.this.onHdPageSelected(position); }
		@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { vivo_zt_iyu.this.onHdPageScrolled(position, positionOffset, positionOffsetPixels); }
		@Override public void onPageScrollStateChanged(int state) { vivo_zt_iyu.this.onHdPageScrollStateChanged(state); }
	};
	private View.OnClickListener tab4ClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onTab4Click(view); 
		}
	};
	private View.OnClickListener tab3ClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onTab3Click(view); 
		}
	};
	private View.OnClickListener tab2ClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onTab2Click(view); 
		}
	};
	private View.OnClickListener tab1ClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onTab1Click(view); 
		}
	};
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() { 
		@Override
		public void onClick(View view) {
			vivo_zt_iyu.this.onTx1Click(view); 
		}
	};
	/**
	 * Passes the key "url" and its value as parallel one-element arrays, together with the web
	 * class, to gj.tz.
	 */
	private void onTx1Click(View view){ 
		gj.tz(web.class, new String[]{"url"}, new String[]{"http://ht.skinshare.example/?id=36"});
	}

	/**
	 * Tabs are numbered from one and pages from zero: tab 1 asks hd for page 0, and tab 4 asks for
	 * page 3.
	 */
	private void onTab1Click(View view){ 
		hd.zsjm(0); 
	}

	private void onTab2Click(View view){ 
		hd.zsjm(1); 
	}

	private void onTab3Click(View view){ 
		hd.zsjm(2); 
	}

	private void onTab4Click(View view){ 
		hd.zsjm(3); 
	}

	/**
	 * Marks exactly one tab: its kp gets #FF4678FF and its wb gets white text, while the other
	 * three get a white kp and black text. Example: position 2 highlights kp3 and wb3 and resets
	 * pairs 1, 2 and 4. Positions outside 0 to 3 change nothing, and any Throwable goes to gj.sc
	 * instead of escaping the pager callback.
	 */
	private void onHdPageSelected(int position){ 
		try
		{
			if (position == 0)
			{
				kp1.kpbjys("#FF4678FF");
				wb1.zfys("#ffffff");
				kp2.kpbjys("#ffffff");
				wb2.zfys("#000000");
				kp3.kpbjys("#ffffff");
				wb3.zfys("#000000");
				kp4.kpbjys("#ffffff");
				wb4.zfys("#000000");
			}
			else if (position == 1)
			{
				kp2.kpbjys("#FF4678FF");
				wb2.zfys("#ffffff");
				kp1.kpbjys("#ffffff");
				wb1.zfys("#000000");
				kp3.kpbjys("#ffffff");
				wb3.zfys("#000000");
				kp4.kpbjys("#ffffff");
				wb4.zfys("#000000");
				
			}
			else if (position == 2)
			{
				kp3.kpbjys("#FF4678FF");
				wb3.zfys("#ffffff");
				kp2.kpbjys("#ffffff");
				wb2.zfys("#000000");
				kp1.kpbjys("#ffffff");
				wb1.zfys("#000000");
				kp4.kpbjys("#ffffff");
				wb4.zfys("#000000");

			}
			else if (position == 3)
			{
				kp4.kpbjys("#FF4678FF");
				wb4.zfys("#ffffff");
				kp2.kpbjys("#ffffff");
				wb2.zfys("#000000");
				kp3.kpbjys("#ffffff");
				wb3.zfys("#000000");
				kp1.kpbjys("#ffffff");
				wb1.zfys("#000000");
			}
		}
		catch (Throwable e)
		{
			gj.sc(e);
		}
	}

	/**
	 * Left empty, so scroll progress has no effect on the tabs.
	 */
	private void onHdPageScrolled(int position, float positionOffset, int positionOffsetPixels){ 
		
	}

	private void onHdPageScrollStateChanged(int state){ 
		
	}


	/**
	 * Each tap has two outcomes. Without storage-write permission it shows a prompt and returns
	 * without downloading, so the user must tap again afterwards. With the permission it opens a
	 * progress dialog and starts the chain that resolves the link and then downloads.
	 */
	private void onDownloadClick(View view){ 
		final xt.qxgl qxgl = xt.qxgl();
        // Only WRITE_EXTERNAL_STORAGE is checked; the download branch is entered only when qx
        // reports true.
        boolean isAllRights = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isAllRights) {
            View view1=View.inflate(lei, R.layout.qx_tc, null);
            final AlertDialog tc=st.tc(null, view1);
            // A ColorDrawable made without a colour is fully transparent, so only the inflated
            // layout's own background shows around the dialog content.
            ColorDrawable colorDrawable =new ColorDrawable();
            tc.getWindow().setBackgroundDrawable(colorDrawable);

            wb qd_qx=st.wb(view1, R.id.wb3);
            wb qx_qx=st.wb(view1, R.id.wb4);
            // The prompt's wb3 requests the permission and closes the dialog; its wb4 only closes
            // it.
            qd_qx.sj.dj(new View.OnClickListener(){

					@Override
					public void onClick(View clicked)
					{
                        qxgl.qqqx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        tc.dismiss();
					}
			});
            qx_qx.sj.dj(new View.OnClickListener(){
               
					@Override
					public void onClick(View clicked)
					{
						tc.dismiss();
					}
				});
        }else{
        	View view1=View.inflate(lei, R.layout.download, null);
        	final AlertDialog tc=st.tc(null, view1);
        	ColorDrawable colorDrawable =new ColorDrawable();
        	tc.getWindow().setBackgroundDrawable(colorDrawable);
        		// These locals shadow the fields wb2 to wb4: inside this branch they name the
        		// dialog's percent, speed and size labels, not the tab labels.
        		final jdt jdt1=st.jdt(view1, R.id.jdt1);
        		final wb wb2=st.wb(view1, R.id.wb2);
        		final wb wb3=st.wb(view1, R.id.wb3);
        		final wb wb4=st.wb(view1, R.id.wb4);
        		// Finished files go under zhuye.path + "save", and the downloader is also given
        		// zhuye.path + "temp". Its status listener is empty, so progress is read by
        		// polling below instead.
        		final String p = zhuye.path + "save";
        		final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", p, new DownloadThreads.OnDownloadThreadsListener(){
        			@Override
        			public void resultStatus(int status, String message, Object result, DownloadThreads.DownloadThread thread)
        			{
        			}
        		});
        		gj.xc(new Thread(){

        				@Override
        				public void run()
        				{
        					// The link and the name are resolved inside the Thread handed to
        					// gj.xc; every view change after that is wrapped in a Runnable for
        					// gj.jmxc.
        					utils utils1 = new utils(_APPINFO);
        					final String file = utils1.蓝奏云直链(url);
        					final String name = fileName(utils1.蓝奏云文件名(url));
        					gj.jmxc(new Runnable(){

        							@Override
        							public void run()
        							{
        								// If either value is missing the attempt ends: the dialog
        								// closes and a retry-later message is shown.
        								if (zf.dy(file, null) || zf.dy(name, null)) {
        									tc.dismiss();
        									gj.ts("操作过快，请稍候再试！");
        								} else {
        									try {
        										// name has passed through fileName, so it holds no
        										// directory part. If a file already exists at apk it
        										// is opened through wj.dk instead of being
        										// downloaded again.
        										final String apk = p + "/" + name;
        										if (wj.cz(apk)) {
        											gj.ts("文件已存在");
        											tc.dismiss();
        											wj.dk(apk);
        										} else {
        											gj.xc(new Thread() {
        													@Override
        													public void run() {
        														// j on xzglq starts the transfer of file under name
        														// and returns its state object, which the loop below
        														// polls.
        														final DownloadThreads.DownloadThread dd = xzglq.j(file, name);
        														// the state is re-read each pass; the loop ends at state >= 3 or through the breaks below
        														int xzzt;
        														while ((xzzt = dd.xzzt) < 3) {
        															// Each pass waits with gj.zt(100) and then posts a
        															// fresh view update; the Runnable reads dd's fields
        															// when it runs, not when it is posted.
        															gj.zt(100);
        															gj.jmxc(new Runnable() {
        																	@Override
        																	public void run() {
        																		jdt1.sxz(dd.wjdx);
        																		jdt1.jdz(dd.yxz);
        																		wb2.zf(dd.xzbfb + "%");
        																		// Speed is divided by 1024 and sizes by 1048576.
        																		// Example: xzsd 100000 gives 97.65625, shown as
        																		// 97.65Kb/s, and wjdx 10000000 gives 9.5367...,
        																		// shown as 9.53MB.
        																		double sd = dd.xzsd / 1024.0D;
        																		double yxz = dd.yxz / 1048576.0D;
        																		double wjdx = dd.wjdx / 1048576.0D;
        																		wb3.zf(two(sd) + "Kb/s");
        																		wb4.zf(two(yxz) + "MB/" + two(wjdx) + "MB");
        																	}
        																});
        															// State 1 logs a downloading message through gj.sc
        															// on every pass.
        															if (dd.xzzt == 1) {
        																gj.sc("正在下载");
        															}
        															// The download counts as finished when the state is
        															// 2 and the downloaded count equals the total; the
        															// file is then opened through wj.dk and the loop
        															// stops.
        															if (dd.xzzt == 2 && dd.yxz == dd.wjdx) {
        																gj.jmxc(new Runnable() {
        																		@Override
        																		public void run() {
        																			tc.dismiss();
        																			gj.ts("下载完成");
        																			wj.dk(apk);
        																		}
        																	});
        																break;
        															}
        															// dd.xzzt is read afresh here, while xzzt is the
        															// copy taken at the loop test. So state -1, or a
        															// state of 2 seen at the loop test that did not pass
        															// the completion check above, reports failure and
        															// stops polling.
        															if (dd.xzzt == -1 || xzzt == 2) {
        																gj.jmxc(new Runnable() {
        																		@Override
        																		public void run() {
        																			tc.dismiss();
        																			gj.ts("下载失败");
        																		}
        																	});
        																break;
        															}
        														}
        													}
        												});
        										}
        									} catch (Throwable e) {
        										// Covers only the work up to starting the download
        										// thread; errors inside that thread's loop are not
        										// caught here. A caught error is logged through
        										// gj.sc, the dialog closes and a parse-failed
        										// message is shown.
        										gj.sc(e);
        										tc.dismiss();
        										gj.ts("解析失败");
        									}
        								}
        							}});
        				}
        			});
        }
    }

	/**
	 * No-argument form used by onCreate: it passes the activity itself as the source and a null
	 * root view.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}


      
}
