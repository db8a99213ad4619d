package com.melvavik.thunder3;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import com.melvavik.thunder3.Boss.Boss1Control;
import com.melvavik.thunder3.Boss.Boss2Control;
import com.melvavik.thunder3.Boss.Boss3Control;
import com.melvavik.thunder3.Boss.Boss4Control;
import com.melvavik.thunder3.Boss.Boss5Control;
import com.melvavik.thunder3.Boss.Boss6Control;
import com.melvavik.thunder3.Boss.Boss7Control;
import com.melvavik.thunder3.Boss.Boss8Control;
import com.melvavik.thunder3.SceneControl.SceneCity;
import com.melvavik.thunder3.SceneControl.SceneMetal;
import com.melvavik.thunder3.SceneControl.SceneMount;
import com.melvavik.thunder3.SceneControl.SceneRiver;
import com.melvavik.thunder3.SceneControl.SceneSea;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SceneControl.SceneSpace;
import com.melvavik.thunder3.SceneControl.SceneSteel;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {
	Activity m_Activity;
	boolean m_bPause;
	Boss1Control m_boss1;
	Boss2Control m_boss2;
	Boss3Control m_boss3;
	Boss4Control m_boss4;
	Boss5Control m_boss5;
	Boss6Control m_boss6;
	Boss7Control m_boss7;
	Boss8Control m_boss8;

	private double INTERVAL_TIME = 0.1 / 6.0; // 更新间隔时间

	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;

	private int m_SessionDrawCount = 0;

	private GL10 m_gl;

	double m_subSceneTime = 0;

	boolean m_bLoadImage = false;
	boolean m_bLoadBaseImage = false;

	boolean m_bCurrMissionOver = false;
	double m_createEnemyPlaneIntervalCurrent = 2.0;
	double m_createEnemyPlaneIntervalBase = 2.0;
	boolean m_bMusic = true;
	boolean m_bShowEnemyLife = false;
	short m_missionIndex = 1;

	SceneCity m_sceneCity = null;
	SceneSteel m_sceneSteel = null;
	SceneSpace m_sceneSpace = null;
	SceneSea m_sceneSea = null;
	SceneMetal m_sceneMetal = null;
	SceneMount m_sceneMount = null;
	SceneRiver m_sceneRiver = null;
	SceneSky m_sceneSky = null;

	Texture2D m_texLoading;
	PicControl m_Pic;

	/**
	 * Runs once per mission load. Base pictures and sounds load once per PlayScene. Each scene
	 * object is built on first use and kept. A mission index outside 1..8 loads no scene but still
	 * sets m_bLoadImage.
	 */
	private void loadImage() {
		if (false == m_bLoadImage) {

			if (false == m_bLoadBaseImage) {
				LoadMusic();
				// base image
				m_Pic.LoadPic();
				m_bLoadBaseImage = true;
			}

			if (1 == m_missionIndex) {
				if (null == m_sceneCity) {
					m_sceneCity = new SceneCity();
					m_sceneCity.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
			} else if (2 == m_missionIndex) {
				if (null == m_sceneSteel) {
					m_sceneSteel = new SceneSteel();
					m_sceneSteel.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big4();
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big6();
			} else if (3 == m_missionIndex) {
				if (null == m_sceneSpace) {
					m_sceneSpace = new SceneSpace();
					m_sceneSpace
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big6();
			} else if (4 == m_missionIndex) {
				if (null == m_sceneSea) {
					m_sceneSea = new SceneSea();
					m_sceneSea.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big8();
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
			} else if (5 == m_missionIndex) {
				if (null == m_sceneMetal) {
					m_sceneMetal = new SceneMetal();
					m_sceneMetal
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big6();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big8();
			} else if (6 == m_missionIndex) {
				if (null == m_sceneMount) {
					m_sceneMount = new SceneMount();
					m_sceneMount
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big4();
			} else if (7 == m_missionIndex) {
				if (null == m_sceneRiver) {
					m_sceneRiver = new SceneRiver();
					m_sceneRiver
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big6();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big8();
			} else if (8 == m_missionIndex) {
				if (null == m_sceneSky) {
					m_sceneSky = new SceneSky();
					m_sceneSky.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
				m_Pic.LoadPic_Big4();
			}

			// Set last so draw() keeps showing the loading texture until every load call above has
			// returned.
			m_bLoadImage = true;
		}
	}

	// music
	MediaPlayer m_mpBK = null;
	SoundPool m_soundPool = null;
	int m_soundID_bullet1 = -1;
	int m_soundID_bullet2 = -1;
	int m_soundID_bullet3 = -1;
	int m_soundID_bullet4 = -1;
	int m_soundID_bulletFront = -1;
	int m_soundID_bulletLaser1 = -1;
	int m_soundID_bulletLaser2 = -1;
	int m_soundID_bulletPower = -1;
	int m_soundID_explobig = -1;
	int m_soundID_exploboss = -1;
	int m_soundID_explosmall = -1;
	int m_soundID_jiafen = -1;
	int m_soundID_mis = -1;
	int m_soundID_plane = -1;
	boolean m_bLoadSoundIDAllover = false;

	long m_PreSysTimeMillis = 0;

	/**
	 * Builds the pool and queues 14 samples. PlayMusic plays nothing until the listener sees
	 * sample id 14, so adding or removing a sample means changing that 14.
	 */
	private void LoadMusic() {
		// At most 20 effect streams play at once.
		m_soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool arg0, int id, int status) {
				// the 14th loaded sample is the last one
				if (14 == id) {
					m_bLoadSoundIDAllover = true;
				}
			}
		};
		m_soundPool.setOnLoadCompleteListener(loadCompleteListener);

		// A failed load leaves -1 here. PlayMusic and StopMusic both skip -1.
		m_soundID_bullet1 = LoadMusicSub("Music/bullet1.wav");
		m_soundPool.setVolume(m_soundID_bullet1, 0.3f, 0.3f);
		m_soundID_bullet2 = LoadMusicSub("Music/bullet2.wav");
		m_soundPool.setVolume(m_soundID_bullet2, 0.3f, 0.3f);
		m_soundID_bullet3 = LoadMusicSub("Music/bullet3.wav");
		m_soundPool.setVolume(m_soundID_bullet3, 0.3f, 0.3f);
		m_soundID_bullet4 = LoadMusicSub("Music/bullet4.wav");
		m_soundPool.setVolume(m_soundID_bullet4, 0.3f, 0.3f);
		m_soundID_bulletFront = LoadMusicSub("Music/bullet-front.wav");
		m_soundID_bulletLaser1 = LoadMusicSub("Music/bullet-laser1.wav");
		m_soundPool.setVolume(m_soundID_bulletLaser1, 0.1f, 0.1f);
		m_soundID_bulletLaser2 = LoadMusicSub("Music/bullet-laser2.wav");
		m_soundPool.setVolume(m_soundID_bulletLaser2, 0.3f, 0.3f);
		m_soundID_bulletPower = LoadMusicSub("Music/bullet-power.wav");
		m_soundID_explobig = LoadMusicSub("Music/explo-big.wav");
		m_soundID_exploboss = LoadMusicSub("Music/explo-boss.wav");
		m_soundPool.setVolume(m_soundID_exploboss, 0.3f, 0.3f);
		m_soundID_explosmall = LoadMusicSub("Music/explo-small.wav");
		m_soundID_jiafen = LoadMusicSub("Music/jiafen.wav");
		m_soundID_mis = LoadMusicSub("Music/mis.wav");
		m_soundPool.setVolume(m_soundID_mis, 0.3f, 0.3f);
		m_soundID_plane = LoadMusicSub("Music/plane.wav");
	}

	/**
	 * Returns -1 when the asset cannot be opened; the IOException is dropped.
	 */
	private int LoadMusicSub(String sName) {
		int MusicID = -1;
		try {
			AssetManager assetManager = m_Activity.getAssets();
			AssetFileDescriptor aDescripter = assetManager.openFd(sName);
			MusicID = m_soundPool.load(aDescripter, 1);
		} catch (IOException e) {
		}
		return MusicID;
	}

	/**
	 * Nothing plays before all samples report loaded, or when music is off.
	 */
	private void PlayMusic(int MusicID) {
		if (-1 != MusicID && null != m_soundPool && true == m_bMusic
				&& true == m_bLoadSoundIDAllover) {
			m_soundPool.play(MusicID, 1, 1, 0, 0, (float) 1.0);
		}
	}

	/**
	 * Pauses only, so StartBKSound can resume the same player.
	 */
	public void StopBKSound() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying()) {
				m_mpBK.pause();
			}
		}
	}

	/**
	 * Resumes only when music is enabled. It does nothing after StopMusic has released the player.
	 */
	public void StartBKSound() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying() == true) {
			} else {
				if (true == m_bMusic) {
					m_mpBK.start();
				}
			}
		}
	}

	/**
	 * Releases both the background player and the pool. Play calls after this are no-ops until
	 * LoadMusic runs again, which needs m_bLoadBaseImage cleared.
	 */
	public void StopMusic() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying()) {
				m_mpBK.stop();
			}
			m_mpBK.release();
			m_mpBK = null;
		}

		if (null != m_soundPool) {
			if (-1 != m_soundID_bullet1) {
				m_soundPool.unload(m_soundID_bullet1);
			}
			if (-1 != m_soundID_bullet2) {
				m_soundPool.unload(m_soundID_bullet2);
			}
			if (-1 != m_soundID_bullet3) {
				m_soundPool.unload(m_soundID_bullet3);
			}
			if (-1 != m_soundID_bullet4) {
				m_soundPool.unload(m_soundID_bullet4);
			}
			if (-1 != m_soundID_bulletFront) {
				m_soundPool.unload(m_soundID_bulletFront);
			}
			if (-1 != m_soundID_bulletLaser1) {
				m_soundPool.unload(m_soundID_bulletLaser1);
			}
			if (-1 != m_soundID_bulletLaser2) {
				m_soundPool.unload(m_soundID_bulletLaser2);
			}
			if (-1 != m_soundID_bulletPower) {
				m_soundPool.unload(m_soundID_bulletPower);
			}
			if (-1 != m_soundID_explobig) {
				m_soundPool.unload(m_soundID_explobig);
			}
			if (-1 != m_soundID_exploboss) {
				m_soundPool.unload(m_soundID_exploboss);
			}
			if (-1 != m_soundID_explosmall) {
				m_soundPool.unload(m_soundID_explosmall);
			}
			if (-1 != m_soundID_jiafen) {
				m_soundPool.unload(m_soundID_jiafen);
			}
			if (-1 != m_soundID_mis) {
				m_soundPool.unload(m_soundID_mis);
			}
			if (-1 != m_soundID_plane) {
				m_soundPool.unload(m_soundID_plane);
			}

			m_soundPool.release();
			m_soundPool = null;
		}
	}

	@Override
	public void draw(GL10 gl) {
		if (false == m_bCurrMissionOver) {
			loadImageThread();
			if (false == m_bLoadImage) {
				CGRect rr = new CGRect(0, 0, m_ScreenWidth, m_ScreenHeight);
				m_texLoading.drawInRect(gl, rr);
			} else {
				// fix interval
				long dis = 0;
				long now = System.currentTimeMillis();
				dis = now - m_PreSysTimeMillis;
				// Updated even while paused, so the first frame after unpausing does not see the
				// whole pause as one step.
				m_PreSysTimeMillis = now;
				// The first session frame has no valid previous timestamp, so it uses a fixed 1/40
				// s.
				if (0 == m_SessionDrawCount) {
					INTERVAL_TIME = 1.0f / 40.0f;
				} else {
					INTERVAL_TIME = (double) dis / 1000.0;
					double ddd = 1 / INTERVAL_TIME;
					if (ddd > 80) {
						INTERVAL_TIME = 0;
					}
					if (ddd < 40) {
						INTERVAL_TIME = 1.0f / 40.0f;
					}
				}
				m_gl = gl;
				// Scene time and the draw count freeze while paused. The intro animations key off
				// m_SessionDrawCount.
				if (false == m_bPause) {
					m_subSceneTime += INTERVAL_TIME;
					m_SessionDrawCount++;
				}

				// When paused, only the background and object layers are drawn. Nothing below
				// updates or moves.
				drawBK();
				drawObject();
				drawObject2();
				drawObject3();

				if (false == m_bPause) {
					drawBomb();
					drawEnemyPlane();
					drawEnemyBig();
					drawBoss();
					// Cleared after the enemies and boss are drawn and before player bullets, so
					// hit checks see this frame's targets.
					clearCheckArray();
					drawBulletSelf();
					drawSelfMis();
					drawRole_AddBullet();
					drawJiafen();
					drawBulletEnemy();
					drawEnemyMis();
					drawMPBK();
					drawRole();
					drawRole_Add();
					drawBaohu();
					drawPowerBullet();
					drawExplo();
					drawObjectTop();
					drawScore();

					drawCGPilot();
					drawCGBoss();
				}
			}
		}
	}

	double m_CGWidth = 0;
	double m_CGHeight = 0;
	int m_CGDrawCount = 0;
	int m_CGStepSub = 0;
	int m_CGStep = 0;

	/**
	 * Boss intro, shown while m_bShowEnemyLife is true. It shares the m_CG* state with the pilot
	 * intro. Step 0 is never left here, so the animation runs only if that state is already at
	 * step 1 or later. It stops at step 6.
	 */
	private void drawCGBoss() {
		if (true == m_bShowEnemyLife && m_CGStep < 6) {
			CGRect rr = new CGRect();
			// Centred horizontally, a fifth of the way down the screen.
			double xx = (double) (m_ScreenWidth) * 0.5;
			double yy = (double) (m_ScreenHeight) * 0.2;
			if (m_CGStep > 0) {
				rr.Make(xx - m_CGWidth / 2, yy - m_CGHeight / 2, m_CGWidth,
						m_CGHeight);
				m_Pic.tCGPlay_pilot.drawInRect(m_gl, rr);
			}
			if (m_CGStep >= 3) {
				// The boss picture sits inside the frame at 70% of its width and 60% of its
				// height.
				rr.Make(xx - m_CGWidth * 0.7 / 2, yy - m_CGHeight * 0.6 / 2,
						m_CGWidth * 0.7, m_CGHeight * 0.6);
				// Only the first non-null boss is shown.
				if (m_boss1 != null) {
					m_boss1.tCG.drawInRect(m_gl, rr);
				}else if (m_boss2 != null) {
					m_boss2.tCG.drawInRect(m_gl, rr);
				}else if (m_boss3 != null) {
					m_boss3.tCG.drawInRect(m_gl, rr);
				}else if (m_boss4 != null) {
					m_boss4.tCG.drawInRect(m_gl, rr);
				}else if (m_boss5 != null) {
					m_boss5.tCG.drawInRect(m_gl, rr);
				}else if (m_boss6 != null) {
					m_boss6.tCG.drawInRect(m_gl, rr);
				}else if (m_boss7 != null) {
					m_boss7.tCG.drawInRect(m_gl, rr);
				}else if (m_boss8 != null) {
					m_boss8.tCG.drawInRect(m_gl, rr);
				}
			}

			// Steps grow and shrink by 5% of screen width per frame. On a 480-pixel-wide screen
			// that is 24 pixels, so about 16 frames to reach 384 (80%). Height limits also use
			// screen width, not height.
			if (1 == m_CGStep) {
				if (m_CGWidth < (double) (m_ScreenWidth) * 0.8) {
					m_CGWidth += (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 2;
				}
			} else if (2 == m_CGStep) {
				if (m_CGHeight < (double) (m_ScreenWidth) * 0.6) {
					m_CGHeight += (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 3;
					m_CGDrawCount = 0;
				}
			} else if (3 == m_CGStep) {
				// Holds the full frame for 40 frames.
				m_CGDrawCount++;
				if (m_CGDrawCount >= 40) {
					m_CGDrawCount = 0;
					m_CGStep = 4;
				}
			} else if (4 == m_CGStep) {
				if (m_CGHeight > (double) (m_ScreenWidth) * 0.01) {
					m_CGHeight -= (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 5;
				}
			} else if (5 == m_CGStep) {
				if (m_CGWidth > (double) (m_ScreenWidth) * 0.05) {
					m_CGWidth -= (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 6;
				}
			}
		}
	}

	/**
	 * Mission intro, shown while no boss life is on screen. Odd missions place it at 30% of the
	 * width, even missions at 70%. It ends at step 7.
	 */
	private void drawCGPilot() {
		if (false == m_bShowEnemyLife && m_CGStep < 7) {
			CGRect rr = new CGRect();
			double xx = (double) (m_ScreenWidth) * 0.3;
			if (0 == m_missionIndex % 2) {
				xx = (double) (m_ScreenWidth) * 0.7;
			}
			double yy = (double) (m_ScreenHeight) * 0.5;
			if (m_CGStep > 0) {
				rr.Make(xx - m_CGWidth / 2, yy - m_CGHeight / 2, m_CGWidth,
						m_CGHeight);
				m_Pic.tCGPlay_pilot.drawInRect(m_gl, rr);

				// Hides the pilot picture on frames divisible by 50 or 55, which gives a flicker.
				boolean show = true;
				if (0 == m_SessionDrawCount % 50) {
					show = false;
				}
				if (0 == m_SessionDrawCount % 55) {
					show = false;
				}
				if ((m_CGStep > 3) && true == show) {
					m_Pic.tCGPlay_pilot_pic.drawInRect(m_gl, rr);
				}
			}

			if (0 == m_CGStep) {
				// Waits 20 session frames before opening.
				if (m_SessionDrawCount >= 20) {
					m_CGStep = 1;
				}
			} else if (1 == m_CGStep) {
				if (m_CGWidth < (double) (m_ScreenWidth) * 0.6) {
					m_CGWidth += (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 2;
				}
			} else if (2 == m_CGStep) {
				if (m_CGHeight < (double) (m_ScreenWidth) * 0.5) {
					m_CGHeight += (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 3;
				}
			} else if (3 == m_CGStep) {
				m_CGDrawCount++;
				if (m_CGDrawCount >= 6) {
					m_CGDrawCount = 0;
					m_CGStepSub = 0;
					m_CGStep = 4;
				}
			} else if (4 == m_CGStep) {
				m_CGDrawCount++;
				// Bit test, not modulo. Counts 1, 4, 5, 8, 9... have bit 1 clear, so a letter is
				// added on about half the frames. Reaching 30 takes roughly 60 frames.
				if (0 == (m_CGDrawCount & 2) && m_CGDrawCount > 0) {
					m_CGStepSub++;
				}
				double xleft = xx - m_CGWidth * 0.1;
				double ww = (double) (m_ScreenWidth) * 0.03;
				double hh = ww * 1.5;
				// With shu at 0 the gap is 0, so letters touch, each ww wide.
				double shu = 0;
				double gap = ww * shu;
				if (m_CGStepSub >= 0) {
					rr.Make(0 * gap + xleft + 0 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_m.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 1) {
					rr.Make(1 * gap + xleft + 1 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_i.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 2) {
					rr.Make(2 * gap + xleft + 2 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_s.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 3) {
					rr.Make(3 * gap + xleft + 3 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_s.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 4) {
					rr.Make(4 * gap + xleft + 4 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_i.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 5) {
					rr.Make(5 * gap + xleft + 5 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_o.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 6) {
					rr.Make(6 * gap + xleft + 6 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_n.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 7) {
					// mission number, one letter width after "mission"
					rr.Make(7 * gap + xleft + 8 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					// tNumberArray is indexed directly by mission number.
					Texture2D tNum = m_Pic.tNumberArray.get(m_missionIndex);
					tNum.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 30) {
					m_CGStep = 5;
				}
			} else if (5 == m_CGStep) {
				if (m_CGHeight > (double) (m_ScreenWidth) * 0.01) {
					m_CGHeight -= (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 6;
				}
			} else if (6 == m_CGStep) {
				if (m_CGWidth > (double) (m_ScreenWidth) * 0.05) {
					m_CGWidth -= (double) (m_ScreenWidth) * 0.05;
				} else {
					m_CGStep = 7;
				}
			}
		}
	}

	/**
	 * Each frame starts from black, then draws the mission's own background.
	 */
	private void drawBK() {
		CGRect rr = new CGRect(0, 0, m_ScreenWidth, m_ScreenHeight);
		m_Pic.tBk_black.drawInRect(m_gl, rr);
		// Reset every frame to twice the base. The per-mission background drawn next runs after
		// this reset.
		m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
		if (1 == m_missionIndex) {
			drawBK_City();
		} else if (2 == m_missionIndex) {
			drawBK_Steel();
		} else if (3 == m_missionIndex) {
			drawBK_Space();
		} else if (4 == m_missionIndex) {
			drawBK_Sea();
		} else if (5 == m_missionIndex) {
			drawBK_Metal();
		} else if (6 == m_missionIndex) {
			drawBK_Mount();
		} else if (7 == m_missionIndex) {
			drawBK_River();
		} else if (8 == m_missionIndex) {
			drawBK_Sky();
		}
	}

}
