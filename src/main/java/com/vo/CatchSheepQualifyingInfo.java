/*
 * Holds one board entry as three boxed Integer fields: ranking, sectionLevel and integration. Each
 * field stays null until its setter runs, so unboxing a getter's result before that throws
 * NullPointerException.
 */
package com.vo;

/**
 * A player's place on the ranking board.
 */
public class CatchSheepQualifyingInfo {
	private Integer ranking;
	private Integer sectionLevel;
	private Integer integration;

	public Integer getRanking() {
		return ranking;
	}

	public void setRanking(Integer ranking) {
		this.ranking = ranking;
	}

	public Integer getSectionLevel() {
		return sectionLevel;
	}

	public void setSectionLevel(Integer sectionLevel) {
		this.sectionLevel = sectionLevel;
	}

	public Integer getIntegration() {
		return integration;
	}

	public void setIntegration(Integer integration) {
		this.integration = integration;
	}
}
