/*
 * Plays short sounds through one SoundPool: initSounds creates the pool and the map and reads the
 * music volume, loadSfx loads a raw resource and files its sound ID under a type key, and play
 * looks that key up and starts it. The music_ constants match positions in id_music, e.g.
 * music_win 28 picks R.raw.shengli. initSounds must run before the other two methods, since both
 * use the pool and the map it creates.
 */
package com.ralbetra.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravadex.mobile.catchYang.R;

import java.util.HashMap;

/**
 * 声音播放的工具的类
 */
public class SoundPlay 
{
	
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	public static final int music_by_bg=0;
	public static final int music_bt_buyang=1;
	public static final int music_yang_jiao_1=2;
	public static final int music_yang_jiao_2=3;
	public static final int music_yang_jiao_3=4;
	public static final int music_yang_jiao_4=5;
	public static final int music_yang_jiao_5=6;
	public static final int music_yang_jiao_6=7;
	public static final int music_yang_jiao_7=8;
	public static final int music_yang_jiao_8=9;
	public static final int music_yang_jiao_9=10;
	public static final int music_yang_jiao_10=11;
	
	public static final int music_rengshenzi=12;
	public static final int music_coin_dl=13;
	public static final int music_update=14;
	public static final int music_buyang_catchok=15;
	public static final int music_buyang_lianji=16;
	public static final int music_gameover=17;
	public static final int music_jiesuan_ui=18;
	public static final int music_lang_attackok=19;
	
	public static final int music_lang_attckstop=20;
	public static final int music_lang_jinbao = 21;
	public static final int music_nj1 = 22;
	public static final int music_nj2 = 23;
	public static final int music_nj3= 24;
	public static final int music_nj4= 25;

	public static final int music_stonejinbao=26;
	public static final int music_stonemove=27;
	
	public static final int music_win=28;			// 胜利的音乐
	public static final int music_tz_shandian=29;
	public static final int music_egg_zhadan=30;	//炸弹
	public static final int music_egg_item_move=31;
	public static final int music_gameover_canjiao =32;	//结束音乐
	
	public static final int music_bt_taozhong_ok =33;
	public static final int music_bt_taozhong_failed =34;
	public static final int music_bt_taozhong_lahuilai =35;			//吸回来
	public static final int music_bt_taozhong_bodou =36;
	public static final int music_bt_taozhong_taopao =37;
	
	/**
	 * Index 0 holds -1 instead of an R.raw resource; entries 1 to 37 line up with constants
	 * music_bt_buyang through music_bt_taozhong_taopao.
	 */
	public static int id_music[]={ -1,
		R.raw.bt_buyang,
		R.raw.yang_jiao_1,
		R.raw.yang_jiao_2,
		R.raw.yang_jiao_3,
		R.raw.yang_jiao_4,
		R.raw.yang_jiao_5,
		R.raw.yang_jiao_6,
		R.raw.yang_jiao_7,
		R.raw.yang_jiao_8,
		R.raw.yang_jiao_9,
		R.raw.yang_jiao_10,
		R.raw.rengshenzi,
		R.raw.coin_dl,
		R.raw.update,
		R.raw.buyang_catchok,
		R.raw.buyang_lianji,
		R.raw.gameover,
		R.raw.jiesuan_ui,
		R.raw.lang_attackok,
		R.raw.lang_attckstop,
		R.raw.lang_jinbao,
		R.raw.niaojiao1,
		R.raw.niaojiao2,
		R.raw.niaojiao3,
		R.raw.niaojiao4,
		R.raw.stonejinbao,
		R.raw.stonemove,
		
		R.raw.shengli,					//胜利
		R.raw.shandianyinxiao,			//闪电特效
		R.raw.egg_1_zhaeggs,			//炸蛋
		R.raw.egg_2move,
		R.raw.siwangchanjiao,
		R.raw.taozhong,
		R.raw.meitaozhong,
		R.raw.lahuilai,			        //吸回来
		R.raw.bodou,
		R.raw.taopao,
		
	};
	
		
	   /**
	    * Music stream volume is read once in initSounds and used as both left and right volume on
	    * every play, so later volume changes are not picked up.
	    */
	   int streamVolume; 
	    /**
	     * The pool allows at most three sounds at once on the music stream; past that, SoundPool
	     * stops a playing stream to make room.
	     */
	    @SuppressWarnings({ "deprecation", "deprecation" })   
	    /**声音播放的初始化的函数*/
	    public void initSounds(Context cxt) 
	    {   
	        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);   
	        soundPoolMap = new HashMap<Integer, Integer>();   
	       //获取当前音量   
	        AudioManager am = (AudioManager)cxt.getSystemService(cxt.AUDIO_SERVICE);    
	        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);  
	        
	    }      
	    
	   
	     /**
	      * 加载文件
	      * @param id 传入资源id
	      * @param type 传入的变量
	      */
	     public void loadSfx(Context cxt,int id,int type)
		   {   
			 	// SoundPool.load is asynchronous, so a play right after loading may be silent;
			 	// loading the same type again replaces its stored ID.
			 	soundPoolMap.put(type, soundPool.load(cxt, id, 1));
		   }   
		   
	   
	    /** 
	     * 播放声音
	     * @param type
	     * @param repeat
	     * @param enable
	     */
	    public void play(int type, int repeat,  boolean enable)
	    {    
	    	if(enable)
	    	{
		        
	    		 // Unboxing the map value throws NullPointerException if this type was never
	    		 // loaded; repeat follows SoundPool, with 0 playing once and -1 looping, at
	    		 // priority 1 and normal rate.
	    		 soundPool.play(soundPoolMap.get(type),   streamVolume, streamVolume, 1, repeat, 1.0f);   
	    	}
	        
	    }
}
