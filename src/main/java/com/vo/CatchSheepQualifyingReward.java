/*
 * Pairs a sectionLevel and ranking with the rewardGoods text. The class stores that text as given
 * and parses none of it, so splitting the comma list and each id*n pair falls to callers.
 */
package com.vo;

/**
 * Daily reward of a place on the board, rewardGoods as "id*n,id*n".
 */
public class CatchSheepQualifyingReward {
	private Integer sectionLevel;
	private Integer ranking;
	private String rewardGoods;

	public Integer getSectionLevel() {
		return sectionLevel;
	}

	public void setSectionLevel(Integer sectionLevel) {
		this.sectionLevel = sectionLevel;
	}

	public Integer getRanking() {
		return ranking;
	}

	public void setRanking(Integer ranking) {
		this.ranking = ranking;
	}

	public String getRewardGoods() {
		return rewardGoods;
	}

	public void setRewardGoods(String rewardGoods) {
		this.rewardGoods = rewardGoods;
	}
}
