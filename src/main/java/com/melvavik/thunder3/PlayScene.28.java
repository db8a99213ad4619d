package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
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
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {

	/**
	 * The cast is needed, because 1 / 60 in integer maths is 0 and would stop tank movement.
	 */
	private double INTERVAL_TIME = (double)1 / 60;
	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	
	//会话内绘图次数
	private int m_SessionDrawCount = 0;
	
	double m_sceneMoveXOffset = 0;  //场景X位移
	
	double m_sceneMoveYOffset = 0;  //场景Y位移

	short m_missionIndex = 1;
	
	//场景
	SceneCity			m_sceneCity		= null;
	SceneSteel			m_sceneSteel	= null;
	SceneSpace			m_sceneSpace	= null;
	SceneSea			m_sceneSea		= null;
	SceneMetal			m_sceneMetal	= null;
	SceneMount			m_sceneMount	= null;
	SceneRiver			m_sceneRiver	= null;
	SceneSky			m_sceneSky		= null;
	
	PicControl			m_Pic;
	
	private GL10		m_gl;
	
	ArrayList<PlaneControl>		m_BombArray;
	
	/**
	 * Draws one object list for this frame. It also moves tanks, applies the scroll offset, fires
	 * gun volleys, applies hits and bombing, and removes destroyed or passed objects. ArrayIndex
	 * (1 to 3) picks which AddObject method receives wrecks. The picture is chosen by Type and
	 * m_missionIndex. A Type and mission pair with no branch draws nothing but is still moved,
	 * damaged and removed as usual.
	 */
	private void drawObjectBase(ArrayList<ObjectControl> objArray, int ArrayIndex)
	{
		// Walks the list from the end because objects are removed with remove(i) inside the loop.
		// Removing index i only shifts entries above i, and those have already been visited.
		// Anything appended to the end while the loop runs also lies above i, so it is not visited
		// in this pass.
		for (int i = objArray.size() - 1; i >= 0; i--)
		{
			ObjectControl obj = objArray.get(i);
			
			// Counted before any drawing or firing, so a gun's first volley comes on its 50th draw
			// (or 40th, 55th, 60th by type), not its first. Each object keeps its own counter, so
			// guns added at different times fire out of step with each other.
			obj.DrawCount++;
			
			///////////////// 公共 /////////////////////
			
			
			//移动对象 (坦克)
			if (obj.Type == 17)
			{
				// The tank moves 0.1 screen widths per second along its own Angle. On a 480-wide
				// screen that is 480 × 0.1 / 60 = 0.8 per frame. Y is subtracted because screen Y
				// grows downward while the angle follows the usual maths direction.
				double Offset = INTERVAL_TIME * m_ScreenWidth * 0.1;
				obj.PosX += Math.cos(Const.Angle2Radian(obj.Angle)) * Offset;
				obj.PosY -= Math.sin(Const.Angle2Radian(obj.Angle)) * Offset;
			}
			
			//每帧地图移动，相对移动，所以反向移动
			obj.PosX -= m_sceneMoveXOffset;
			obj.PosY += m_sceneMoveYOffset;
			
			// Translates to the object and then rotates, so the sprite turns about its own centre.
			// This only works because every draw below uses a rect centred on the origin.
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0.0f);
			m_gl.glRotatef(-(float)(obj.Angle + 90.0),0, 0, 1);
			
			//		树 //
			if (obj.Type == 1)
			{
				if (m_missionIndex == 1)
				{
					// The rect is centred on the origin. For example, width 40 and height 60 give
					// a rect from (-20,-30), size 40×60.
					m_sceneCity.tTree1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tTree1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tTree.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tTree.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tTree1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == 2)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tTree2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tTree2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tTree2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == 3)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tTree3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == 4)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tTree4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		山 //
			else if (obj.Type == 5)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tHill.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tHill1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tHill.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tHill1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		山 //
			else if (obj.Type == 6)
			{
				if (m_missionIndex == 2)
				{
					m_sceneSteel.tHill2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tHill2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 7)
			{
				if (m_missionIndex == 1)
				{
					// Objects right of 70% of the screen width use the right-facing picture; on a
					// 480-wide screen that means PosX > 336. The base is drawn first at 1.2× size,
					// so it sits under the house.
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse1Right.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse1Left.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tHouse1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 3)
				{
					m_sceneSpace.tBuild1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tHouse1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tHouse1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tHouse1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 8)
			{
				if (m_missionIndex == 1)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse2Right.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse2Left.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == 3)
				{
					m_sceneSpace.tBuild2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tHouse2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tHouse2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tHouse2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 9)
			{
				if (m_missionIndex == 1)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse3Right.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse3Left.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tHouse3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tHouse3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 10)
			{
				if (m_missionIndex == 1)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse4Right.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.2 / 2, (double)0 - (double)obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse4Left.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tHouse4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tHouse4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 11)
			{
				if (m_missionIndex == 6)
				{
					m_sceneMount.tHouse5.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tHouse5.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse5.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == 12)
			{
				if (m_missionIndex == 6)
				{
					m_sceneMount.tHouse6.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tHouse6.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		坦克 //
			else if (obj.Type == 17)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tTank.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tTank.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tTank.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tTank.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		被摧毁后的地面残骸动画 //
			else if (obj.Type == 18)
			{
				// The wreck animation steps on the shared session counter, not on obj.DrawCount,
				// so every wreck advances together once per 10 frames. The index ping-pongs: with
				// 4 pictures it runs 0,1,2,3,3,2,1,0,0,1… because both ends are clamped and held
				// for one step. tLandShellArray must not be empty, or the clamp sets PicIndex to
				// -1 and get() below throws.
				if (m_SessionDrawCount % 10 == 0)
				{
					if (obj.bPicIndexAdd)
					{
						obj.PicIndex ++;
						if (obj.PicIndex >= m_Pic.tLandShellArray.size())
						{
							obj.bPicIndexAdd = false;
							obj.PicIndex = m_Pic.tLandShellArray.size() - 1;
						}
					}
					else
					{
						obj.PicIndex --;
						if (obj.PicIndex < 0)
						{
							obj.bPicIndexAdd = true;
							obj.PicIndex = 0;
						}
					}
				}

				Texture2D td = m_Pic.tLandShellArray.get(obj.PicIndex);
				td.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
			}
			
			//		石头 //
			else if (obj.Type == 25)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tStone1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tStone.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		石头 //
			else if (obj.Type == 26)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tStone2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			
			//		甲板 //
			else if (obj.Type == 19)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tJiaban.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tJiaban1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tJiaban1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tJiaban1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == 20)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tJiaban2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tJiaban2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tJiaban2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tJiaban2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == 21)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tJiaban3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tJiaban3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tJiaban3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == 22)
			{
				if (m_missionIndex == 2)
				{
					m_sceneSteel.tJiaban4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tJiaban4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == 23)
			{
				if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban5.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == 24)
			{
				if (m_missionIndex == 5)
				{
					m_sceneMetal.tJiaban6.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		炮 //
			else if (obj.Type == 28)
			{
				if (m_missionIndex == 1)
				{
					m_sceneCity.tGun.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 6; j ++)
						{
							// Six bullets at fixed angles -100, -97, …, -85; the gun's own Angle
							// is not used.
							AddEnemyBullet(obj.PosX, obj.PosY,  2, j * 3 - 100, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == 3)
				{
					m_sceneSpace.tGun1Base.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					m_sceneSpace.tGun1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 3; j ++)
						{
							// Three bullets at Angle-6, Angle-3 and Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle - 6 + j * 3, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tGun3_Base.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					m_sceneMetal.tGun3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 40 == 0)
					{
						for (int j = 0; j < 10; j ++)
						{
							// Fires a ring of 10 bullets 36° apart. The multiplication happens
							// before the division, so the integer maths gives exact steps.
							AddEnemyBullet(obj.PosX, obj.PosY,  5, obj.Angle + j * 360 / 10, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.14, m_ScreenWidth * 0.14));
						}
					}
					
					// Spins 3° each frame, so successive rings 40 frames apart are turned 120°
					// from each other.
					obj.Angle += 3;
				}
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tGun1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 5; j ++)
						{
							// Five bullets from Angle-5 to Angle+3, 2° apart.
							AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle - 5 + j * 2, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.04, m_ScreenWidth * 0.04 * 3));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == 29)
			{
				if (m_missionIndex == 3)
				{
					m_sceneSpace.tGun2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							// Two bullets at Angle-3 and Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  2, obj.Angle - 3 + j * 3, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == 4)
				{
					m_sceneSea.tGun2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							
							// Two missiles at -90 and -80.
							AddEnemyMis(0, obj.PosX, obj.PosY, j * 10 - 90, true);
						}
					}
				}
				
				else if (m_missionIndex == 6)
				{
					m_sceneMount.tGun2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							// Two bullets at Angle-1 and Angle+2.
							AddEnemyBullet(obj.PosX, obj.PosY,  8, obj.Angle - 1 + j * 3, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
						}
					}
				}
				
				
				else if (m_missionIndex == 7)
				{
					m_sceneRiver.tGun2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 5 == 0)
					{
						// Fires in bursts every 5 frames, during the first 30 of every 50 frames:
						// frames 0,5,…,25, which is 6 bursts. Each burst is 4 directions 90°
						// apart, each as a pair 3° apart, so 8 bullets.
						if (obj.DrawCount % 50 >= 0 && obj.DrawCount % 50 < 30)
						{
							for (int j = 0; j < 4; j ++)
							{
								AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle + j * 90, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
								AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle + 3 + j * 90, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
								
							}
						}
					}
					
					// A slow turn of 0.5° per frame makes the cross pattern sweep around.
					obj.Angle += 0.5;
				}
				
				else if (m_missionIndex == 8)
				{
					// The base is drawn at 1.5× size, beneath the turret drawn next.
					m_sceneSky.tGun2_base.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width * 1.5 / 2, (double)0 - (double)obj.height * 1.5 / 2, obj.width * 1.5, obj.height * 1.5 ));
					
					// Default spread angle for guns on the left. A gun past 70% of the width aims
					// at -123 instead. Eight bullets 3° apart then cover -80..-59 or -123..-102.
					double sendAngle = -80;
					
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneSky.tGun2Right.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
						sendAngle = -123;
					}
					else
					{
						m_sceneSky.tGun2Left.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}

					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 8; j ++)
						{
							AddEnemyBullet(obj.PosX, obj.PosY,  13, j * 3 + sendAngle, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == 30)
			{
				if (m_missionIndex == 8)
				{
					m_sceneSky.tGun3.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 3; j ++)
						{
							// Three bullets at -93, -90 and -87, independent of the gun's Angle.
							AddEnemyBullet(obj.PosX, obj.PosY, 15, j * 3 - 93, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == 31)
			{
				if (m_missionIndex == 8)
				{
					m_sceneSky.tGun4.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 55 == 0)
					{
						for (int j = 0; j < 15; j ++)
						{
							// A full ring of 15 bullets 24° apart, independent of the gun's own
							// Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  7, j * 360 / 15, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == 32)
			{
				if (m_missionIndex == 8)
				{
					m_sceneSky.tGun5.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));

					
					if (obj.DrawCount % 55 == 0)
					{
						for (int j = 0; j < 5; j ++)
						{
							// Five bullets from Angle-6 to Angle+6, 3° apart.
							AddEnemyBullet(obj.PosX, obj.PosY,  8, obj.Angle - 6 + j * 3, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 2));
						}
					}
				}
			}
			
			//		管道 //
			else if (obj.Type == 33)
			{
				if (m_missionIndex == 4)
				{
					m_sceneSea.tPipe.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 2)
				{
					m_sceneSteel.tPipe.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 3)
				{
					m_sceneSpace.tPipe1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tPipe1.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		管道 //
			else if (obj.Type == 34)
			{
				if (m_missionIndex == 3)
				{
					m_sceneSpace.tPipe2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 5)
				{
					m_sceneMetal.tPipe2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == 8)
				{
					m_sceneSky.tPipe2.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		雾 //
			else if (obj.Type == 35)
			{
				if (m_missionIndex == 2)
				{
					m_sceneSteel.tFog.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		路边 //
			else if (obj.Type == 16)
			{
				if (m_missionIndex == 2)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneSteel.tRoadedgeRight.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneSteel.tRoadedgeLeft.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
					}
				}
			}
			
			//		钢甲 //
			else if (obj.Type == 37)
			{
				if (m_missionIndex == 8)
				{
					m_sceneSky.tGangjia.drawInRect(m_gl, new CGRect((double)0 - (double)obj.width / 2, (double)0 - (double)obj.height / 2, obj.width, obj.height ));
				}
			}

			
			// Resets the matrix so the helpers below start from identity, not from the object's
			// rotated frame.
			m_gl.glLoadIdentity();
			
			//带有附加部件的对象单独绘制
			if (obj.Type == 27)
			{
				drawObject_Bridge(obj);
			}
			// These are separate ifs, not part of the chain above, so a tank or gun gets its body
			// drawn above and its extra parts drawn here as well.
			if (obj.Type == 17)
			{
				drawObject_Tank(obj);
			}
			if (obj.Type == 28)
			{
				drawObject_Gun(obj);
			}
			if (obj.Type == 36)
			{
				drawObject_Chibang(obj);
			}
			
			
			////////////////// 公共 ///////////////////////////////
			if (obj.LifeValue > 0)
			{
				// The hit box is built after this frame's scroll shift, so it matches where the
				// object was just drawn. Dividing by 2.0 keeps half sizes fractional.
				obj.LifeValue -= JudgeMyBulletPeng(new CGRect(obj.PosX - obj.width / 2.0, obj.PosY - obj.height / 2.0, obj.width, obj.height));
				
				//被轰炸
				if (m_BombArray.size() > 0)
				{
					//每4帧处理一次
					if (m_SessionDrawCount % 4 == 0)
					{
						// Bombing costs 1 life every 4 frames, about 15 per second at 60 frames,
						// and only for objects already below the top edge (PosY > 0).
						if (obj.PosY > 0)
						{
							obj.LifeValue -= 1;
						}
					}
				}
				
				if (obj.LifeValue <= 0)
				{
					// The wreck (type 18) goes into the same list the object came from, chosen by
					// ArrayIndex. Any other ArrayIndex value adds no wreck. Its size uses width
					// for both sides, so it is square.
					AddExplo(6, obj.PosX, obj.PosY);
					if (ArrayIndex == 1)
					{
						AddObject(18, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}
					else if (ArrayIndex == 2)
					{
						AddObject2(18, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}
					else if (ArrayIndex == 3)
					{
						AddObject3(18, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}

					// Removed here, so continue skips the off-screen check below, which would
					// otherwise remove a second entry at the same index.
					objArray.remove(i);
					continue;
				}
			}
			
			
			//移动到下边看不到的地方去了，删除
			if (obj.PosY - obj.height > m_ScreenHeight)
			{
				objArray.remove(i);
			}
		}
	}

}
