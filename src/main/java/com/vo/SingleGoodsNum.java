package com.vo;

/**
 * One balance: goods id (101 diamonds, 102 coins, 105 points, 107 tickets) and its amount.
 */
public class SingleGoodsNum {
	private int goodsId;
	private long goodsNum;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public long getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(long goodsNum) {
		this.goodsNum = goodsNum;
	}
}
