/*
 * Describes one upgradeable item by its id (0–3, the ITEM_ constants) and its level (0–5), with
 * static tables indexed by id and then level: display names, the cost of each upgrade step, and
 * the text shown at each level. After construction, initDjData fills the name and the currency of
 * the next upgrade from the cost table. update_dj then raises the level and sets that currency
 * from hard-coded thresholds that agree with the table's first column. Cost amounts are never
 * copied into an instance and must be read from update_valueTotal.
 */
package com.ralbetra.gamingmodel;

public class Daoju {
	/**
	 * These ids are the first index into daoju_name, update_valueTotal and daojuIntrodution, so
	 * their order must match the rows of all three tables.
	 */
	public static final int ITEM_coin = 0;
	public static final int ITEM_shoutao = 1;
	public static final int ITEM_life = 2;
	public static final int ITEM_jifen = 3;
	//道具总ID
	public int daojuId = 0;
	//道具名字
	public String name = "";
	//道具等级
	public int level = 0;
	public int level_temp = 0;//不使用本数据进行计算
	//道具更新值
	public int update_value = 0;
	//道具更新值类别
	public int update_value_type = 0;
	public static final String daoju_name[]={"金币加成","手套强化","生命强化","积分加成"};
	
	//每级强化花费：1为金币，2为钻石；第二项为花费数量
	public static final int update_valueTotal[][][]={
		{//金币部分
			{1,1000},{1,3000},{2,50},{2,300},{2,800}
		},{//手套部分
			{1,500},{1,2000},{1,5000},{2,200},{2,400}
		},{//生命部分
			{1,1000},{1,3000},{2,50},{2,300},{2,800}
		},{//积分加成
			{1,500},{1,2000},{1,5000},{2,100},{2,500}
		}
	};
	/**
	 * Each item has six texts, one per level 0–5. The last one has no next-level or cost lines
	 * because no upgrade follows it, while the cost table holds only five steps.
	 */
	public static final String daojuIntrodution[][]=
	{
			{
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成5%"
				+"\n"+"下一级：金币加成10%"+"\n"+"强化花费:+1000金币", 
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成10%"
				+"\n"+"下一级：金币加成20%"+"\n"+"强化花费:+3000金币", 
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成20%"
				+"\n"+"下一级：金币加成40%"+"\n"+"强化花费:+50钻石", 
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成40%"
				+"\n"+"下一级：金币加成50%"+"\n"+"强化花费:+300钻石",
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成50%"
				+"\n"+"下一级：金币加成80%"+"\n"+"强化花费:+800钻石",
				"名称：金币加成" + "\n" + "介绍：升级我就能获得更多的金币哦" + "\n" + "用途：金币加成80%"
			},{
				"名称：初级手套" + "\n" + "介绍：新手必备，继续努力" + "\n" + "用途：抓取点稍稍降低 "
				+"\n"+"下一级：抓取点-40%"+"\n"+"强化花费:+500金币", 
				"名称：优质皮手套" + "\n" + "介绍：作为一名优秀猎人的标配" + "\n" + "用途：抓取点降低1.4倍，适用于11，12段"
				+"\n"+"下一级：抓取点-80%"+"\n"+"强化花费:+2000金币", 
				"名称：精钢手套" + "\n" + "介绍：高手专用，坚不可摧" + "\n" + "用途：抓取点降低1.8倍，适用于13，14段"
				+"\n"+"下一级：抓取点-150%"+"\n"+"强化花费:+5000金币",
				"名称：大师手套" + "\n" + "介绍：大师才能使用的装逼利器，晃眼不" + "\n" + "用途：抓取点降低2.5倍，适用于15，16段"
				+"\n"+"下一级：抓取点-250%"+"\n"+"强化花费:+200钻石",
				"名称：猛兽克心" + "\n" + "介绍：无论你是哪路妖魔鬼怪，看绳" + "\n" + "用途：抓取点降低3.5倍，适用于17，18段"
				+"\n"+"下一级：抓取点-350%"+"\n"+"强化花费:+400钻石",
				"名称：降龙手套" + "\n" + "介绍：新手必备，继续努力" + "\n" + "用途：抓取点降低4.8倍，适用于19，20段"
			},{
				"名称：初心者" + "\n" + "介绍：新手抵抗力都是极其低下，好运" + "\n" + "用途：1颗心 "
				+"\n"+"下一级：两颗红心"+"\n"+"强化花费:+1000金币", 
				"名称：坚强的心" + "\n" + "介绍：和一颗心没啥区别，还是很凄惨" + "\n" + "用途：两颗心"
				+"\n"+"下一级：三颗红心"+"\n"+"强化花费:+3000金币", 
				"名称：勇者之心" + "\n" + "介绍：烦恼啊，还不够野狼们塞牙缝的" + "\n" + "用途：三颗心"
				+"\n"+"下一级：四颗红心"+"\n"+"强化花费:+50钻石",
				"名称：铁甲雄心" + "\n" + "介绍：四颗心卖相不错了，只是被咬几口还是要紧菊花" + "\n" + "用途：四颗心"
				+"\n"+"下一级：五颗红心"+"\n"+"强化花费:+300钻石",
				"名称：巨龙的心脏" + "\n" + "介绍：已经算是难以打死的小强了" + "\n" + "用途：五颗心"
				+"\n"+"下一级：六颗红心"+"\n"+"强化花费+800钻石",
				"名称：不死之心" + "\n" + "介绍：使用它的人，人称血牛MT啊，求抱大腿" + "\n" + "用途：六颗心"
			},{
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成2%"
				+"\n"+"下一级：积分加成10%"+"\n"+"强化花费:+500金币", 
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成10%"
				+"\n"+"下一级：积分加成20%"+"\n"+"强化花费:+2000金币", 
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成20%"
				+"\n"+"下一级：积分加成50%"+"\n"+"强化花费:+5000金币",
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成50%"
				+"\n"+"下一级：积分加成80%"+"\n"+"强化花费:+100钻石",
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成80%"
				+"\n"+"下一级：积分加成150%"+"\n"+"强化花费:+500钻石",
				"名称：积分加成" + "\n" + "介绍：升级我就能获得更多的积分哦" + "\n" + "用途：积分加成150%"
			}
	};
	
	/**
	 * Only the id is set here; name and update_value_type keep their defaults until initDjData
	 * runs.
	 */
	public Daoju(int daojuId) {
		this.daojuId = daojuId;
	}
	/**
	 * 根据道具ID和当前等级初始化名称与强化花费类别
	 */
	public void initDjData() {
		// daojuId must be 0–3, or the array lookup throws.
		this.name = daoju_name[daojuId];
		// The cost row has five steps (levels 0–4), so at the top level 5 there is no next
		// upgrade, and update_value_type keeps its previous value instead of indexing past the
		// row.
		if(level!=5){
			// Entry [0] is the currency (1 coin, 2 diamond); the amount in [1] is not stored on
			// the instance.
			this.update_value_type = update_valueTotal[daojuId][level][0];
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdate_value(int update_value) {
		this.update_value = update_value;
	}
	/**
	 * Raises the level by one, capped at 5, and sets the currency of the next step. For example, a
	 * glove (ITEM_shoutao) going from level 2 to 3 gets type 2, matching the table entry {2,200}.
	 * At level 5 every item falls into its else branch and gets 2.
	 */
	public void update_dj(){
		level++;
		// Calling this at the top level keeps the level at 5.
		if(level>5){
			level = 5;
		}
		// An id outside the four constants leaves update_value_type unchanged.
		if(daojuId==ITEM_coin){
			if(level==0||level==1){
				update_value_type = 1;//金币花费
			}else{
				update_value_type = 2;//钻石花费
			}
		}else if(daojuId==ITEM_shoutao){
			if(level==0||level==1||level==2){
				update_value_type = 1;//金币花费
			}else{
				update_value_type = 2;//钻石花费
			}
		}else if(daojuId==ITEM_life){
			if(level==0||level==1){
				update_value_type = 1;//金币花费
			}else{
				update_value_type = 2;//钻石花费
			}
		
		}else if(daojuId==ITEM_jifen){
			if(level==0||level==1||level==2){
				update_value_type = 1;//金币花费
			}else{
				update_value_type = 2;//钻石花费
			}
		}
		
		
	}
}
