/*
 * Holds shared shader programs for sprite batches. Init must run once a libGDX context exists; it
 * creates the default sprite shader and a black-and-white one compiled from internal asset files.
 */
package lorbeDex.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Shaders
{
    public static ShaderProgram regular;

    public static ShaderProgram blackAndWhite;


    private static String v_blackandwhite = "lorbeDexResources/shaders/blackandwhite/vshader";
    private static String f_blackandwhite = "lorbeDexResources/shaders/blackandwhite/fshader";


    public static void Init(){
       regular = SpriteBatch.createDefaultShader();

       blackAndWhite = GenerateShader(v_blackandwhite, f_blackandwhite);
    }

    /**
     * Reads both sources as internal files and fails fast with the compile log, instead of
     * returning a program that cannot be used.
     */
    private static ShaderProgram GenerateShader(String vertexShaderPath, String fragmentShaderPath){
        FileHandle vfile = Gdx.files.internal(vertexShaderPath);
        String vFileText = vfile.readString();

        FileHandle file = Gdx.files.internal(fragmentShaderPath);
        String fileText = file.readString();

        final ShaderProgram shader = new ShaderProgram(vFileText, fileText);

        if (!shader.isCompiled()) {
            throw new IllegalArgumentException("Error compiling shader: " + shader.getLog());
        }

        return shader;
    }
}
