/*
 * Sits last in ChatClient's pipeline and turns each decoded text frame into a CommandModel on
 * DZPokerActivity's shared command queue, for CommandJob's thread to handle. It also posts
 * connection and error states to the activity handler.
 */
package com.ralbetra.connected;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.gamingmodel.CommandModel;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class ClientHandler  extends SimpleChannelHandler{

	private static final Logger logger = Logger.getLogger(ClientHandler.class
			.getName());
	private final AtomicLong transferredBytes = new AtomicLong();
	private int cmd_number=-1;
	private ChatClient mychat;
	
	public ClientHandler(ChatClient mychat){
		this.mychat=mychat;
	}
	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
		if(DZPokerActivity.connect_type_special==1){		  
	         DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(5);	  
		    }else
		    if(DZPokerActivity.connect_type_special==2){		  
			   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(6);	  
		    }else
		    if(DZPokerActivity.connect_type_special==3){		  
			   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(7);	  
		    }
		    else{
		   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(0);
		}    
	}

	
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {		
		if(mychat.getConnectType()==0){
		   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(-1);
		}
		e.getChannel().close();
	}

	public int  getCmdNumber(){
		return cmd_number;		
	}
	
	public long getTransferredBytes() {
		return transferredBytes.get();
	}
	
	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
		 CommandModel cm=new CommandModel(e.getMessage().toString(),0);
		 DZPokerActivity.commandJob.getCommandQueue().add(cm);
	     cmd_number=-1;
	}
	
}
