/*
 * Counts elapsed periods of duringTime milliseconds as updateTimeRunning is polled; isTimeOver is
 * true only while time equals 1, and setClear starts over.
 */
package com.ralbetra.util;

/**
 * 时间任务
 */
public class TimeTask {

	private long timeStart=0;// 开始时间。
	private long timeEnd=0;// 结束时间。
	private long duringTime;// 一个周期的时长。
	private int timeCount;
	private int time;


	/**
	 * 设置当前时间
	 * @param a
	 */
	public void setTime(int a)
	{
		time=a;
	}
	/**
	 * 判断时间是否结束
	 * @return
	 */
	public boolean isTimeOver()
	{
		if(time == 1)
		{
			return true;
		}
		return false;
		
	}
	/**
	 * 设置时间归0
	 */
	public void setClear()
	{
		timeEnd = 0;
		timeStart = 0;
		timeCount = 0;
		time=0;
	}
	/**
	 * 时间任务的构造函数
	 * @param dutime  单位毫秒
	 */
	public TimeTask(long dutime) {
		super();
		this.duringTime=dutime;
	}
	
	/**
	 * 获取时间
	 * @return
	 */
	public long getLongTime()
	{
		return duringTime;	
	}
	/**
	 * 获取间隔的终点时间
	 * @return
	 */
	public long getTimeEnd() {
		return timeEnd;
	}
	/**
	 * 获取间隔的起始点时间
	 * @return
	 */
	public long getTimeStart() {
		return timeStart;
	}
	/**
	 * 设置间隔终点的时间
	 */	
	public void setEndTime(long a)
	{
		this.timeEnd = a;
	}
	/**
	 * 设置间隔起始点的时间
	 */
	public void setStartTime(long a)
	{
		this.timeStart = a;
		
	}
	/**
	 * 时间刷新
	 */
	public void updateTimeRunning()
	{
		// A timeCount of 0 marks a fresh period, so the first call after construction, setClear or
		// a finished period stamps the start with the current time.
		if(timeCount==0)
		{
			timeEnd = timeStart = System.currentTimeMillis();
		}
		
        timeEnd = System.currentTimeMillis();
		// The check is strictly greater: with duringTime 500 and a start of 1000, a call at 1500
		// keeps counting and one at 1501 completes the period.
		if(timeEnd-timeStart>duringTime)
		{
			 timeEnd = 0;
			 timeStart = 0;
			 timeCount=0;
			 time++;
		}else
		{
			timeCount++;
			// timeCount is only tested for zero, so capping it at 1000 keeps it nonzero without
			// further growth.
			if(timeCount>=1000)
			{
				timeCount=1000;
			}
		}
	}
	/**
	 * 设置间隔的时间长度
	 * @param a
	 */
	public void setDuringTime(long a)
	{
		this.duringTime=a;
	}
	
}
