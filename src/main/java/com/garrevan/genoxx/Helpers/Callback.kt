package com.garrevan.genoxx.Helpers

// Define una interfaz genérica que permite pasar datos al finalizar una operación
interface Callback<T> {
    // Método que se invoca al finalizar una tarea y recibe un resultado de tipo T
    fun onFinish(result: T?)
}
