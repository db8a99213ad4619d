package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.GridControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {

    private GL10 m_gl;

    private int m_ScreenWidth = 0;
    private int m_ScreenHeight = 0;

    PicControl m_Pic;
    MainControl m_Main;

	ArrayList<GridControl> m_checkGridArray; //检查点图
    short m_checkGridCols;

    ArrayList<BulletControl> m_bulletSelfArray;
    ArrayList<MisControl> m_SelfMisArray1;
    ArrayList<MisControl> m_SelfMisArray2;

    ArrayList<BulletControl> m_SelfAddArray;

    /**
     * Draws one enemy plane centred on PosX, PosY; sizes are fractions of the screen width, so
     * they scale with the device. An unknown Type draws nothing.
     */
    private void drawEnemyPlane_sub( PlaneControl plane ) {
        double ww, hh;
        ww = m_ScreenWidth*0.12;
        hh = ww;
        // This default rect is always replaced by rect.Make in each branch; drawing is done in a
        // translated and rotated frame, so rects are centred on the origin.
        CGRect rect = new CGRect( plane.PosX-ww/2, plane.PosY-hh/2, ww, hh );

        if ( plane.Type == 1 ) {
            ww = m_ScreenWidth*0.15;
            hh = ww*0.8;
            // Every draw loads the identity first and again afterwards, so no translation or
            // rotation leaks into the next sprite.
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            // The sprite is rotated by -(angle+90) degrees to face the direction of travel.
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall1.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 2 ) {
            ww = m_ScreenWidth*0.12;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall2.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 3 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall3.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 4 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall4.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 5 ) {
            // WindAngle swings by 3 degrees a frame between about +40 and -40, with WindStep
            // setting the direction. The animation advances only when the plane is drawn.
            if ( plane.WindStep == 0 ) {
                plane.WindAngle += 3;
                if ( plane.WindAngle >= 40 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindAngle -= 3;
                if ( plane.WindAngle <= -40 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            // Each wing is placed a quarter of the body width from the centre, perpendicular to
            // the heading; y is subtracted because screen y grows downward relative to the angle.
            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -((float)plane.angle+ (float)plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            // The right wing turns the opposite way from the left one (angle - WindAngle - 180),
            // so the pair flaps as mirrors.
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();


            // The body is drawn after the wings so that it covers their roots.
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 6 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();


            //chibang
            plane.WindAngle -= 10;
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle+plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 7 ) {
            // WindAngle swings by 1 degree a frame between 40 and 90.
            if ( plane.WindStep == 0 ) {
                plane.WindAngle += 1;
                if ( plane.WindAngle >= 90 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindAngle -= 1;
                if ( plane.WindAngle <= 40 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle+plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 8 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall8.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 9 ) {
            // WindDis moves by 2 each frame between 0.12 and 0.28 of the screen width, and the
            // wings sit at a tenth of that distance from the centre, so they slide in and out.
            if ( plane.WindStep == 0 ) {
                plane.WindDis += 2;
                if ( plane.WindDis >= m_ScreenWidth*0.28 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindDis -= 2;
                if ( plane.WindDis <= m_ScreenWidth*0.12 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+plane.WindDis*0.1*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-plane.WindDis*0.1*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)plane.angle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+plane.WindDis*0.1*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-plane.WindDis*0.1*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 10 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall10.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 11 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall11.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 12 ) {
            // This plane ignores its heading and spins by 6 degrees a frame.
            plane.AroundAngle += 6;
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( (float)plane.AroundAngle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall12.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 13 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall13.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            // The wide overlay, 0.38 by 0.19 of the screen width, spins by 20 degrees a frame on
            // top of the body.
            plane.SelfAngle += 20;
            ww = m_ScreenWidth*0.38;
            hh = ww*0.5;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( (float)plane.SelfAngle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall13_chibang.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
    }

    // Returns the damage of the first player shot (missile, add-on bullet or grid bullet) hitting rectSour, 0 if none
    private int JudgeMyBulletPeng( CGRect rectSour ) {
        int ret = 0;
        // A target whose vertical centre is at or above zero is skipped, and no shot is used up.
        if ( rectSour.origin.y+rectSour.size.height/2 <= 0 )
        {
            return ret;
        }
        // Missiles are tested first and add-on bullets second; the first that hits decides the
        // damage, and the grid is not checked.
        ret = JudgeMyMisPeng( rectSour );
        if ( ret > 0 )
            return ret;
        ret = JudgeMyAddPeng( rectSour );
        if ( ret > 0 )
            return ret;
        // The target is clipped to the screen inset by one pixel so that grid lookups only see
        // on-screen coordinates.
        CGRect rr = new CGRect( 1, 1, m_ScreenWidth-1, m_ScreenHeight-1 );
        CGRect rect = Const.CGRectIntersection( rr, rectSour );
        if ( Const.CGRectIsNull( rect ) )
        {
            return ret;
        }
        // Both corners of the overlap are mapped to check-grid cells; a negative index means that
        // corner falls in no cell, and the scan below covers every cell from the top-left cell to
        // the bottom-right cell.
        int index1 = getCheckGridIndex( rect.origin.x, rect.origin.y );
        int index4 = getCheckGridIndex( rect.origin.x+rect.size.width, rect.origin.y+rect.size.height );
        if ( index1 < 0
                && index4 < 0 )
        {
            return ret;
        }
        // Only the bottom-right corner maps to a cell here, so that single cell is tested instead
        // of a range.
        if ( index1 < 0
                && index4 > 0 )
        {
            GridControl grid = m_checkGridArray.get(index4);
            if ( grid.bulletArrayIndex == -1 )
                return ret;
            if ( JudgeMyBulletPeng_DealGrid( grid, rectSour ) == true )
            {
                grid.bulletArrayIndex = -1;
                AddExplo( 1, rectSour.origin.x+rectSour.size.width/2, rectSour.origin.y+rectSour.size.height/2 );
                ret = GetMyBulletPower( grid.bulletType );
            }
            return ret;
        }
        // The flat index is row*m_checkGridCols+col, so division and remainder recover the row and
        // column; for example, with 10 columns index 37 gives row 3, col 7.
        int row1 = index1/m_checkGridCols;
        int col1 = index1%m_checkGridCols;
        int row2 = index4/m_checkGridCols;
        int col2 = index4%m_checkGridCols;
        // A top-left cell that lies after the bottom-right cell in either axis gives an empty
        // range, so nothing is tested.
        if ( row1 > row2
                || col1 > col2 )
        {
            return ret;
        }
        for ( int i=row1; i<=row2; i++ )
        {
            for ( int j=col1; j<=col2; j++ )
            {
                int currIndex = m_checkGridCols*i+j;
                if ( m_checkGridArray.size() < currIndex ) { continue; }
                GridControl grid = m_checkGridArray.get( currIndex );
                if ( grid.bulletArrayIndex == -1 )
                    continue;
                if ( JudgeMyBulletPeng_DealGrid( grid, rectSour ) == true )
                {
                    // Setting bulletArrayIndex to -1 marks the cell as spent, so later calls this
                    // frame skip it.
                    grid.bulletArrayIndex = -1;
                    AddExplo( 1, rectSour.origin.x+rectSour.size.width/2, rectSour.origin.y+rectSour.size.height/2 );
                    ret = GetMyBulletPower( grid.bulletType );
                    // Only the first hit cell counts: one target takes damage from one grid bullet
                    // per call.
                    return ret;
                }
            }
        }
        return ret;

    }

    /**
     * Types 3 and 4 draw a hit flash centred on the target and always report a hit without
     * removing anything; other types hit only while their stored index is still inside
     * m_bulletSelfArray, and that bullet is then removed.
     */
    private boolean JudgeMyBulletPeng_DealGrid( GridControl grid, CGRect rectSour ) {
        boolean ret = false;
        if ( grid.bulletType == 3 || grid.bulletType == 4 ) {
            // The flash is a square 0.4 of the screen width, centred on the target's centre.
            double ww = m_ScreenWidth*0.4;
            double hh = ww;
            CGRect rr = new CGRect( rectSour.origin.x+rectSour.size.width/2-ww/2, rectSour.origin.y+rectSour.size.height/2-hh/2, ww, hh );
            if ( grid.bulletType == 3 ) {
                m_Pic.tBullet_Self2hit.drawInRect( m_gl, rr );
            }
            if ( grid.bulletType == 4 ) {
                m_Pic.tBullet_Self3hit.drawInRect( m_gl, rr );
                // A type 4 hit whose BulletHost is 1 records this grid's bullet index in
                // m_Main.Laser2TargetIndex, narrowed to short.
                if ( grid.BulletHost == 1 )
                    m_Main.Laser2TargetIndex = (short)grid.bulletArrayIndex;
            }
            ret = true;
        }
        else {
            if ( grid.bulletArrayIndex < m_bulletSelfArray.size() )
            {
                ret = true;
                // Removing by int index shifts every later element down, so bulletArrayIndex
                // values held by other cells that point past this one now refer to the next
                // bullet.
                m_bulletSelfArray.remove( grid.bulletArrayIndex );
            }
        }
        return ret;
    }

    /**
     * Each missile is treated as a box 0.05 of the screen width wide and half as tall; the first
     * overlap explodes at the missile, removes it, and returns 8.
     */
    private int JudgeMyMisPeng( CGRect rectSour ) {

        double ww = m_ScreenWidth*0.05;
        double hh = ww*0.5;
        if ( m_SelfMisArray1.size() > 0 ) {
            // Iterating from the end keeps the remaining indices valid after remove(i); the method
            // returns right after the removal anyway.
            for ( int i=m_SelfMisArray1.size()-1; i>=0; i-- )
            {
                MisControl bullet = m_SelfMisArray1.get( i );
                CGRect rectMis = new CGRect( bullet.PosX-ww/2, bullet.PosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if ( Const.CGRectIsNull( rect ) == false )
                {
                    AddExplo( 5, bullet.PosX, bullet.PosY );
                    // The path of a first-list missile is cleared before removal; second-list
                    // missiles are removed as they are.
                    bullet.PathArray.clear();
                    m_SelfMisArray1.remove( i );
                    return 8;
                }
            }
        }
        if ( m_SelfMisArray2.size() > 0 ) {
            for ( int i=m_SelfMisArray2.size()-1; i>=0; i-- )
            {
                MisControl bullet = m_SelfMisArray2.get( i );
                CGRect rectMis = new CGRect( bullet.PosX-ww/2, bullet.PosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if ( Const.CGRectIsNull( rect ) == false )
                {
                    AddExplo( 5, bullet.PosX, bullet.PosY );
                    m_SelfMisArray2.remove( i );
                    return 8;
                }
            }
        }
        return 0;
    }

    /**
     * Returns 3 for the first add-on bullet that overlaps rectSour, treating each bullet as a box
     * 0.15 by 0.045 of the screen width; a null rect counts as no hit.
     */
    private int JudgeMyAddPeng( CGRect rectSour ) {
        if ( rectSour == null ) { return 0; }
        double ww = m_ScreenWidth*0.15;
        double hh = ww*0.3;

        if ( m_SelfAddArray.size() > 0 ) {
            for ( int i=m_SelfAddArray.size()-1; i>=0; i-- ) {
                BulletControl bullet = m_SelfAddArray.get( i ) ;
                CGRect rectMis = new CGRect( bullet.bulletPosX-ww/2, bullet.bulletPosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if ( Const.CGRectIsNull( rect ) == false ) {
                    AddExplo( 5, bullet.bulletPosX, bullet.bulletPosY );
                    m_SelfAddArray.remove( i );
                    return 3;
                }
            }
        }

        return 0;
    }
}
