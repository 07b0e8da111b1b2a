/*
 * Renders a mesh of triangles with OpenGL ES 2.0 in light grey, with transparency and rotation set
 * from outside through the alpha and modelMatrix fields. onSurfaceCreated builds the mesh, vertex
 * buffer and shader program and looks up its handles. onSurfaceChanged sets the projection and
 * camera, and onDrawFrame combines the matrices and draws with the current values. Listeners such
 * as AlphaUpdateListener and AnimatedValueListener write those fields, and cancelAnimations ends
 * the two animators held here.
 */
package app.effects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import app.model.ChannelHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlLineRenderer implements GLSurfaceView.Renderer {
    /**
     * Starts at 0, so with the blend setup the mesh is fully transparent until a listener raises
     * it.
     */
    public float alpha = 0.0f;
    public int alphaHandle;
    public ChannelHelper mesh;
    /**
     * RGB components for the vColor uniform; alpha travels separately in the alpha field.
     */
    public final float[] color = {0.92f, 0.92f, 0.92f};
    public final Context context;
    public int mvpHandle;
    public final float[] mvpMatrix = new float[16];
    public final float[] modelMatrix = new float[16];
    public ValueAnimator fadeAnimator;
    public int program;
    public final float[] projectionMatrix = new float[16];
    public ValueAnimator rotationAnimator;
    public final float[] viewMatrix = new float[16];
    public final float[] viewProjectionMatrix = new float[16];
    public int colorHandle;
    public FloatBuffer vertexBuffer;
    public int positionHandle;

    public GlLineRenderer(Context context) {
        this.context = context;
    }

    /**
     * end() rather than cancel() moves each animator to its final value, so alpha and rotation
     * settle on their end state; the fade animator is ended only while running.
     */
    public final void cancelAnimations() {
        ValueAnimator valueAnimator = this.rotationAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        ValueAnimator valueAnimator2 = this.fadeAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            this.fadeAnimator.end();
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float[] fArr = this.viewProjectionMatrix;
        Matrix.multiplyMM(fArr, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        // The final matrix is projection * view * model, so the model rotation applies to vertices
        // first. The result goes to its own array, as multiplyMM's may not overlap its inputs.
        Matrix.multiplyMM(this.mvpMatrix, 0, fArr, 0, this.modelMatrix, 0);
        GLES20.glUseProgram(this.program);
        // glVertexAttribPointer reads from the buffer's current position, so the buffer is rewound
        // every frame.
        this.vertexBuffer.position(0);
        // There are 3 floats per vertex, tightly packed.
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glUniform3fv(this.colorHandle, 1, this.color, 0);
        GLES20.glUniform1f(this.alphaHandle, this.alpha);
        GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, this.mvpMatrix, 0);
        // Triangles, drawn once this frame's uniforms are set. The vertex count is the
        // float count / 3, e.g. 18 floats make 6 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, ((float[]) this.mesh.secondary).length / 3);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Example: a 1080 by 1920 surface gives 0.5625, so the frustum spans -0.5625 to 0.5625
        // across and -1 to 1 up and down at near plane 2.
        float f = ((float) width) / ((float) height);
        Matrix.frustumM(this.projectionMatrix, 0, -f, f, -1.0f, 1.0f, 2.0f, 10.0f);
        // The camera sits at z 3 looking toward negative z with y up, so the origin lies 3 units
        // away, between near plane 2 and far plane 10.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, -5.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        // Colour blends by source alpha, while destination alpha takes the source alpha.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ONE, GLES20.GL_ZERO);
        this.mesh = new ChannelHelper(this.context);
        // GL reads vertex data from a direct buffer in native byte order, 4 bytes per float;
        // position(0) after put makes reading start at the first vertex.
        this.vertexBuffer = ByteBuffer.allocateDirect(((float[]) this.mesh.secondary).length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put((float[]) this.mesh.secondary).position(0);
        // Compile and link status are not checked.
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShader, "uniform mat4 uMVPMatrix;attribute vec4 vPosition;void main() {  gl_Position = uMVPMatrix * vPosition;}");
        GLES20.glCompileShader(vertexShader);
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShader, "precision mediump float;uniform vec3 vColor;uniform float u_alpha;void main() {gl_FragColor = vec4(vColor,u_alpha);}");
        GLES20.glCompileShader(fragmentShader);
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, vertexShader);
        GLES20.glAttachShader(this.program, fragmentShader);
        GLES20.glLinkProgram(this.program);
        // These names must match those in the shader sources above, or the lookups return -1.
        this.positionHandle = GLES20.glGetAttribLocation(this.program, "vPosition");
        this.mvpHandle = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        this.colorHandle = GLES20.glGetUniformLocation(this.program, "vColor");
        this.alphaHandle = GLES20.glGetUniformLocation(this.program, "u_alpha");
        GLES20.glEnable(GLES20.GL_BLEND);
    }
}
