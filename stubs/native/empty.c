/* Stand-in for the native engine libraries libgame.so (Cocos2d-x, the Lua VM and the game) and
 * libfmodL.so (FMOD). Sprites' static block loads both; the build compiles this empty file into
 * each, so that loading succeeds. No native method is called. */
