/*
 * Answers the client's framed requests from one in-memory model: each connection gets a Session,
 * each decoded GBK frame is split into a four-digit code and payload, and answer runs under the
 * server's lock, so users, boards and the kept list change one frame at a time. Registration fills
 * users through add, login binds a User to the Session, and the ranking, reward and challenge
 * replies are all derived from board, which sorts a section anew on each call. A challenge marks
 * both users busy and sends a heartbeat every second from the shared ticker until an over result
 * or the connection's close runs endChallenge. Frames whose code or payload fail to parse get no
 * reply.
 */
package app.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.util.SecurityTool;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;
import org.jboss.netty.handler.codec.string.StringDecoder;
import org.jboss.netty.handler.codec.string.StringEncoder;

/**
 * Stand-in for the game server that the client (com.ralbetra.connected, DZPokerActivity.myHandler,
 * GameFengMianView) talks to, which can't be had. Frames as the client's: 4-byte length, GBK text,
 * 4-digit code + payload. Users, the ranking board and ticket balances live in memory; accepted
 * reports (1233, 1279, 1518) are kept in memory too. Serves 127.0.0.1 only.
 */
public class GameServer {
	private static final int SECTIONS = 3;
	private static final int[] PROMOTION_LIMIT = {0, 50, 30, 20};// own row may promote when ranked under this

	static class User {
		int id, section = 1, integration;
		long tickets;
		String userName, nickName, password;// password as SHA-1 hex
		boolean busy;// in a running challenge, as challenger or target
	}

	private final List<User> users = new ArrayList<User>();
	private final List<String> kept = new ArrayList<String>();
	private final Random random = new Random();
	private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
	private final DefaultChannelGroup channels = new DefaultChannelGroup();
	private ServerBootstrap bootstrap;
	private Channel listener;
	private boolean verbose;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", CommandMap.ip_port);
		GameServer server = start(port);
		server.verbose = true;
		System.out.println("Game server stand-in on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	/** Serves on 127.0.0.1:port (0: any free port). */
	public static GameServer start(int port) {
		final GameServer server = new GameServer();
		server.bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool()));
		server.bootstrap.setPipelineFactory(() -> {
			ChannelPipeline pipeline = Channels.pipeline();
			pipeline.addLast("LengthFieldPrepender", new LengthFieldPrepender(4, false));
			pipeline.addLast("LengthFieldBasedFrameDecoder", new LengthFieldBasedFrameDecoder(1 << 20, 0, 4, 0, 4));
			pipeline.addLast("decoder", new StringDecoder(Charset.forName("GBK")));
			pipeline.addLast("encoder", new StringEncoder(Charset.forName("GBK")));
			pipeline.addLast("handler", server.new Session());
			return pipeline;
		});
		server.listener = server.bootstrap.bind(new InetSocketAddress("127.0.0.1", port));
		server.channels.add(server.listener);
		return server;
	}

	public int getPort() {
		return ((InetSocketAddress) listener.getLocalAddress()).getPort();
	}

	public void stop() {
		channels.close().awaitUninterruptibly();
		ticker.shutdownNow();
		bootstrap.releaseExternalResources();
	}

	/** The accepted reports (gift forms 1233, statistics 1279, egg draws 1518) as received. */
	public synchronized List<String> kept() {
		return new ArrayList<String>(kept);
	}

	/** One connection: who logged in on it and the challenge it runs. */
	class Session extends SimpleChannelHandler {
		Channel channel;
		User user, target;
		ScheduledFuture<?> heart;

		@Override
		public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) {
			channel = e.getChannel();
			channels.add(channel);
		}

		@Override
		public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
			synchronized (GameServer.this) {
				endChallenge();
			}
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
			e.getChannel().close();
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
			String frame = e.getMessage().toString();
			if (verbose) {
				System.out.println("<< " + frame);
			}
			synchronized (GameServer.this) {
				try {
					answer(Integer.parseInt(frame.substring(0, 4)), frame.substring(4), frame);
				} catch (RuntimeException ex) {// not a frame of this protocol: no answer
				}
			}
		}

		void send(int code, Object payload) {
			channel.write(code + (payload instanceof String ? (String) payload : JSON.toJSONString(payload)));
		}

		void answer(int code, String payload, String frame) {
			switch (code) {
			case CommandMap.User_Auto_Register_Key: {
				User u = new User();
				u.userName = "yang" + (100000 + users.size() + 1);
				while (find(u.userName) != null) {
					u.userName = "yang" + (100000 + random.nextInt(900000));
				}
				String password = Integer.toString(10000000 + random.nextInt(90000000));
				add(u, u.userName, password);
				Map<String, String> reply = new HashMap<String, String>();
				reply.put("userName", u.userName);
				reply.put("password", password);
				send(CommandMap.User_Register_Success_Fast_Key, reply);
			}
				break;
			case CommandMap.User_Register_KEY: {
				JSONObject request = JSON.parseObject(payload);
				String name = request.getString("userName");
				if (name == null || find(name) != null) {
					send(CommandMap.UserName_Existed_Key, "");
				} else {
					User u = new User();
					u.userName = name;
					String nick = request.getString("nickName");
					add(u, nick == null ? name : nick, request.getString("password"));
					send(CommandMap.User_Register_Success_Key, "");
				}
			}
				break;
			case CommandMap.User_Login_KEY: {
				JSONObject request = JSON.parseObject(payload);
				User u = find(request.getString("userName"));
				if (u == null || !u.password.equals(request.getString("password"))) {
					send(CommandMap.UserName_Password_Error_Key, "");
				} else {
					user = u;
					send(CommandMap.User_Login_KEY, player(u));
				}
			}
				break;
			case CommandMap.System_Time_key:
				send(code, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				break;
			case CommandMap.Catch_Sheep_Qualifying_Get_Reward: {
				List<Map<String, Object>> rewards = new ArrayList<Map<String, Object>>();
				for (int s = 1; s <= SECTIONS; s++) {
					for (int r = 1; r <= 10; r++) {
						Map<String, Object> row = new HashMap<String, Object>();
						row.put("sectionLevel", s);
						row.put("ranking", r);
						row.put("rewardGoods", "101*" + diamonds(s, r) + ",107*" + tickets(s, r));
						rewards.add(row);
					}
				}
				send(code, rewards);
			}
				break;
			case CommandMap.Catch_Sheep_Qualifying_Ranking_Request: {
				List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
				List<Map<String, Object>> players = new ArrayList<Map<String, Object>>();
				for (User u : board(user == null ? 1 : user.section)) {
					Map<String, Object> info = new HashMap<String, Object>();
					info.put("ranking", infos.size() + 1);
					info.put("sectionLevel", u.section);
					info.put("integration", u.integration);
					infos.add(info);
					players.add(player(u));
				}
				Map<String, Object> reply = new HashMap<String, Object>();
				reply.put("catchSheepQualifyingInfos", infos);
				reply.put("playerAgents", players);
				send(CommandMap.Catch_Sheep_Qualifying_Ranking_Response, reply);
			}
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Request: {
				String error;
				try {
					JSONObject request = JSON.parseObject(payload);
					error = challenge(request.getIntValue("type"), request.getInteger("userIdTarget"));
				} catch (RuntimeException ex) {
					error = "-1";
				}
				if (error != null) {
					send(CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Error, error);
				} else {
					send(CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success, "");
					heart = ticker.scheduleAtFixedRate(() -> send(CommandMap.Catch_Sheep_Qualifying_Challenge_Heart, ""),
							1, 1, TimeUnit.SECONDS);
				}
			}
				break;
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Update_Result: {
				JSONObject update = JSON.parseObject(payload);
				if (target == null || !update.getBooleanValue("over")) {
					break;
				}
				int score = update.getIntValue("integration");
				User won = score > target.integration ? target : null;
				// A win puts the caller in the target's section with its round score, above the
				// target's integration, so it takes the target's place; it earns the tickets of the
				// place it won in the reward table (1520).
				long prize = won == null ? 0 : tickets(won.section, board(won.section).indexOf(won) + 1);
				endChallenge();
				send(CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result, won == null ? "0" : "1");
				if (won != null) {
					user.section = won.section;
					user.integration = score;
					user.tickets += prize;
					Map<String, Object> goods = new HashMap<String, Object>();
					goods.put("goodsId", 107);
					goods.put("goodsNum", user.tickets);
					send(CommandMap.System_Update_GoodsNum_Notify, new Object[] { goods });
				}
			}
				break;
			case CommandMap.User_Feedback_Key:
			case CommandMap.Client_Statistics_Update:
			case CommandMap.Catch_Sheep_Smash_Egg_Request:
				kept.add(frame);
				break;
			default:// 1000 ping and anything else: nothing to answer
				break;
			}
		}

		/** Starts a challenge for this session, or returns the 1512 code that refuses it. */
		String challenge(int type, Integer targetId) {
			if (type != 1 && type != 2) {
				return "-3";
			}
			if (user == null) {
				return "-4";
			}
			if (user.busy) {
				return "1";
			}
			User t;
			if (type == 1) {
				t = null;
				for (User u : users) {
					if (targetId != null && u.id == targetId && u != user) {
						t = u;
					}
				}
				if (t == null) {
					return "2";
				}
				if (t.section != user.section) {
					return "-5";
				}
				if (board(t.section).indexOf(t) > board(user.section).indexOf(user)) {
					return "-6";
				}
			} else {// promotion: against the last of the section above
				// Promotion is refused from the top section and from any rank at or past the
				// section's limit, e.g. in section 1 (limit 50) ranks 1 to 49 may promote and rank
				// 50 gets "-7".
				if (user.section >= SECTIONS || board(user.section).indexOf(user) + 1 >= PROMOTION_LIMIT[user.section]) {
					return "-7";
				}
				List<User> above = board(user.section + 1);
				if (above.isEmpty()) {
					return "2";
				}
				t = above.get(above.size() - 1);
			}
			if (t.busy) {
				return "3";
			}
			target = t;
			user.busy = t.busy = true;
			return null;
		}

		void endChallenge() {
			if (heart != null) {
				heart.cancel(false);
				heart = null;
			}
			if (target != null) {
				user.busy = target.busy = false;
				target = null;
			}
		}
	}

	private void add(User u, String nickName, String password) {
		u.id = users.size() + 1;
		u.nickName = nickName;
		u.password = SecurityTool.encode("SHA-1", password);
		users.add(u);
	}

	private User find(String userName) {
		for (User u : users) {
			if (u.userName.equals(userName)) {
				return u;
			}
		}
		return null;
	}

	/** The users of a section, best integration first (earlier registration first on a tie). */
	private List<User> board(int section) {
		List<User> list = new ArrayList<User>();
		for (User u : users) {
			if (u.section == section) {
				list.add(u);
			}
		}
		list.sort((a, b) -> b.integration != a.integration ? b.integration - a.integration : a.id - b.id);
		return list;
	}

	private static Map<String, Object> player(User u) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("id", u.id);
		p.put("nickName", u.nickName);
		return p;
	}

	private static int diamonds(int section, int ranking) {
		return ranking > 10 ? 0 : section * (11 - ranking) * 5;
	}

	private static int tickets(int section, int ranking) {
		// Linear in section and place, e.g. section 2, rank 3 gives 2 * 8 = 16 tickets and,
		// through diamonds, 80 diamonds; ranks past 10 give nothing.
		return ranking > 10 ? 0 : section * (11 - ranking);
	}

}
