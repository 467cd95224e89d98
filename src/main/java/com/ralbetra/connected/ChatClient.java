/*
 * Runs one TCP connection to the game server with Netty 3, carrying GBK text in frames led by a
 * 4-byte length, through a single shared client instance. start builds the pipeline, connects and
 * blocks its caller until the channel closes. sendMessage and stop are called from other threads
 * and share the future and channel fields with it. Failures reach DZPokerActivity's handler as
 * message -1 when connect_type is 0.
 */
package com.ralbetra.connected;

import android.os.Message;
import android.util.Log;

import com.dravadex.mobile.catchYang.DZPokerActivity;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;
import org.jboss.netty.handler.codec.string.StringDecoder;
import org.jboss.netty.handler.codec.string.StringEncoder;
import org.jboss.netty.handler.timeout.IdleStateHandler;
import org.jboss.netty.util.HashedWheelTimer;
import org.jboss.netty.util.Timer;

public class ChatClient {
	private static ChatClient chatClient_instance = null;
	private ClientBootstrap bootstrap;
	private ClientHandler client_handler;
	private Channel channel = null;
	private ChannelFuture future = null;
	private final Timer trigger = new HashedWheelTimer();
	/**
	 * Reader idle fires after 30 seconds and writer idle after 15, with no all-idle check. This
	 * one instance goes into every pipeline the factory builds and runs on the trigger timer.
	 */
	final ChannelHandler idleStateHandler = new IdleStateHandler(trigger, 30, 15, 0);
	private int connect_type=0;

	
	private ChatClient() {
		chatClient_instance = this;
	}

	public static ChatClient getSingleChatClient() {
		if (chatClient_instance == null) {
			chatClient_instance = new ChatClient();
		}
		return chatClient_instance;
	}
	public  int getConnectType(){
		return connect_type;
	}
	
	public ClientHandler getMyBusynessHandler() {
		return client_handler;
	}

	public Channel getMyChannel() {
		return channel;
	}

	public ChannelFuture getMyChannelFuture() {
		return future;
	}

	/**
	 * Writes only after a successful connect. The channel is taken from the future once and cached
	 * until setChannelNull or stop clears it. The StringEncoder and then the LengthFieldPrepender
	 * turn the text into GBK bytes behind a 4-byte length.
	 */
	public void sendMessage(String message_str) {
		if (future != null && future.isSuccess()) {
			if (channel == null)
				channel = future.awaitUninterruptibly().getChannel();
			if (channel.isConnected()) {
				Log.e("msg====",message_str+"");
				channel.write(message_str);
			} else {
				if(connect_type==0){
				   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(-1);
				}else if(connect_type==2){
					Message msg=new Message();
					msg.what=-1;
				}
			}
		} else {
			if(connect_type==0){
				if(DZPokerActivity.dzPokerActivity!=null){
			         DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(-1);
				}
			}
		}
	}

	public void setChannelFutureNull() {
		future = null;
	}

	public void setChannelNull() {
		channel = null;	
		Log.e("setChannelNull()==","setChannelNull()==");
	}
	public  void setConnectType(int typeNumber){
		connect_type=typeNumber;
	}

	public void start(String serverip, int port) throws Exception {
		// Also kept in a local so the finally block releases this call's thread pools even if a
		// later start replaces the bootstrap field.
		ClientBootstrap this_bootstrap = bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool()));
		client_handler = new ClientHandler(ChatClient.this);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() throws Exception {
				ChannelPipeline pipeline = Channels.pipeline();
				pipeline.addLast("LengthFieldPrepender",new LengthFieldPrepender(4, false));  
				// Reads the 4-byte length at offset 0 and strips it. The prepender's length leaves
				// out its own header, so the 5-byte text "1002x" travels as 00 00 00 05 followed
				// by those bytes.
				pipeline.addLast("LengthFieldBasedFrameDecoder", new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 4, 0, 4));
		       	pipeline.addLast("decoder", new StringDecoder(Charset.forName("GBK")));
		        pipeline.addLast("encoder", new StringEncoder(Charset.forName("GBK")));		
				pipeline.addLast("timeout", idleStateHandler);	
				pipeline.addLast("heart", new SocketLinkState());	
				pipeline.addLast("handler", client_handler);
				return pipeline;
			}
		});
		try {		    
			bootstrap.setOption("connectTimeoutMillis", 10000);
			// sync rethrows a failed or timed-out connect; the catch prints it and returns, and
			// the finally block still runs.
			future = bootstrap.connect(new InetSocketAddress(serverip, port)).sync();
			// Blocks until the channel closes, whether by stop, an error handler or the server, so
			// start lasts as long as the connection.
			future.getChannel().getCloseFuture().sync();
			if (!future.isCancelled()) {
				if (future.isSuccess()) {

				} else {
					future.getCause().printStackTrace();
					if(connect_type==0){
					  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(-1);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			Message msg=new Message();
			this_bootstrap.releaseExternalResources();// this connection's thread pools end with it
		}
	}

	/**
	 * Closing the channel ends the wait in start. With future null afterwards, sendMessage treats
	 * the client as not connected.
	 */
	public void stop() {
		if (channel != null) {
			channel.close();
			channel = null;
			Log.e("stop()==","stop()==");
		}
		if (future != null) {
			future.getChannel().close();
			future.cancel();
			future = null;
		}
	}
}
