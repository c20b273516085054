package com.torrario.log;

/**
 * Groups for tagging log output; Util takes logs that have no clearer group.
 */
public enum LogGroup {
    System,
    Framework,
    
    GameLogic,
    GUI,
    UI,
    Input,
    
    Graphics,
    Physics,
    AI,

    Audio,
    Network,
    Client,
    Server,
    Assert,
    Log,

    Exception,
    Terrain,

    Content, // content manager, etc.
    Replay, // replay logging: time, etc
    Util, // any other logs while not sure where to be.
}
